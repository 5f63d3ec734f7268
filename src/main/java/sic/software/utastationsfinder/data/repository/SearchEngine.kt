/*
 * Answers a station search from the local database in one of three ways: by a circle around a
 * point, along a route, or by a single station id. For the radius and route searches it turns
 * coordinates into latitude/longitude box conditions, adds the type, feature and brand filters as
 * SQL, and runs the result through the station DAO. The route search first thins the decoded
 * polyline to points about every 5 km and adds midpoints on long segments, so the union of the
 * boxes covers the whole route. When the repository allows analytics, each radius or route search
 * also sends a tracking event built from its filters.
 */
package sic.software.utastationsfinder.data.repository

import android.location.Location
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import sic.software.utastationsfinder.analytics.AnalyticFilter
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.utils.localized

class SearchEngine {

    /**
     * Shared repository used only for the analytics consent check and for the product and service
     * lists that split the features for tracking.
     */
    private val repository: Repository = Repository.sharedInstance

    /**
     * The `when` has no else branch, so adding a SearchType value means adding a branch here
     * before the code compiles.
     */
    fun startSearch(search: Search): List<Station> {
        return when (search.type) {
            SearchType.RADIUS ->  this.startRadiusSearch(search)
            SearchType.ROUTE -> this.startRouteSearch(search)
            SearchType.STATION_ID -> this.startStationSearch(search)
        }
    }


    private fun startRadiusSearch(search: Search): List<Station> {
        if (repository.isAnalyticsAllowed()) {
            val filter = this.searchAnalyticFilter(search)
            val params: Bundle = filter.params()
            // The radius is in meters, as the distance check below shows, so 5000.0 is tracked as
            // "5.0 km".
            params.putString("Radius", "${search.radius / 1000} km")
            params.putString(
                "Such_Typ",
                if (search.title == "STR_BUTTON_CURRENT_LOCATION".localized()) "Aktueller Standort" else "Postleitzahl Ort"
            )
            Analytics.trackEvent("Suche_Umkreis", params)
        }

        // The box, type, feature and brand conditions are joined with AND into one selection, with
        // values written inline, so no selection arguments are passed.
        val dao = App.database.stationDao()
        val query = SupportSQLiteQueryBuilder
            .builder("stations")
            .selection(
                this.rectangleStatement(
                    search.center,
                    search.radius
                ) + this.typeStatement(search.types)
                        + this.featureStatement(search.features)
                        + this.brandStatement(search.brands),
                null
            ).create()

        // The rectangle query is coarse; keep only stations inside the actual radius
        return dao.stations(query).filter {
            // computeDistanceBetween returns meters along the sphere, and the comparison is
            // inclusive, so a station exactly on the radius is kept.
            SphericalUtil.computeDistanceBetween(
                LatLng(
                    it.latitude,
                    it.longitude
                ),
                LatLng(
                    search.center.latitude,
                    search.center.longitude
                )
            ) <= search.radius
        }
    }

    private fun startRouteSearch(search: Search): List<Station> {
        if (repository.isAnalyticsAllowed()) {
            val filter = this.searchAnalyticFilter(search)
            Analytics.trackEvent("Suche_Route", filter.params())
        }

        // An empty route returns no stations before any database work, which also makes the last()
        // call below safe.
        val routeMapPoints = search.direction.decodedPolyline()
        if (routeMapPoints.isEmpty()) return emptyList()

        var previousMapPoint: LatLng
        var currentMapPoint: LatLng

        val mapPoints = ArrayList<LatLng>()
        var metersToLastMapPoint = 0f
        // Walks the route keeping a point roughly every 5 km. metersToLastMapPoint is the distance
        // covered since the last kept point.
        for (index in routeMapPoints.indices) {
            // Only index 0 takes this branch, because mapPoints is never empty afterwards, so
            // index - 1 is always valid below.
            if (mapPoints.isEmpty()) {
                mapPoints.add(routeMapPoints[index])
                continue
            }

            previousMapPoint = routeMapPoints[index - 1]
            currentMapPoint = routeMapPoints[index]
            val previousLocation = Location("")
            previousLocation.latitude = previousMapPoint.latitude
            previousLocation.longitude = previousMapPoint.longitude
            val currentLocation = Location("")
            currentLocation.latitude = currentMapPoint.latitude
            currentLocation.longitude = currentMapPoint.longitude
            // distanceTo gives the segment length in meters.
            val metersToNextMapPoint = previousLocation.distanceTo(currentLocation)

            // A segment of 5 km or more keeps both ends plus its midpoints and restarts the
            // counter at zero.
            if (metersToNextMapPoint >= 5000f) {
                metersToLastMapPoint = 0f
                mapPoints.add(previousMapPoint)
                mapPoints.add(currentMapPoint)
                mapPoints.addAll(this.mapPointsBetween(previousMapPoint, currentMapPoint))
            } else if (metersToLastMapPoint + metersToNextMapPoint >= 5000f) {
                metersToLastMapPoint = metersToNextMapPoint
                mapPoints.add(previousMapPoint)
            } else {
                metersToLastMapPoint += metersToNextMapPoint
            }
        }
        // The last point is kept after its segment was looked at, so a long last segment is
        // densified too.
        mapPoints.add(routeMapPoints.last())

        val dao = App.database.stationDao()
        // Every kept point gives a box of Constants.ROUTE_RADIUS. The boxes are ORed inside
        // parentheses so the filter conditions that follow apply to the whole union. Unlike the
        // radius search, the rows are not trimmed by exact distance afterwards.
        val query = SupportSQLiteQueryBuilder
            .builder("stations")
            .selection(
                "(${
                    mapPoints.joinToString(" OR ") {
                        this.rectangleStatement(it, Constants.ROUTE_RADIUS)
                    }
                })" + this.typeStatement(search.types)
                        + this.featureStatement(search.features)
                        + this.brandStatement(search.brands), null
            ).create()

        return dao.stations(query)
    }

    private fun startStationSearch(search: Search): List<Station> {
        // Returns a one-element list when the id is found, and an empty list otherwise.
        return App.database.stationDao().getStationForId(search.stationId)?.let {
            listOf(it)
        } ?: emptyList()
    }

    /**
     * Builds an axis-aligned box around the circle by moving the center radiusInMeter meters east
     * (90°), north (0°), west (-90°) and south (-180°). Each bound is strict, so a station exactly
     * on an edge is excluded.
     */
    private fun rectangleStatement(centerLatLng: LatLng, radiusInMeter: Double): String {
        val coordinateLatLngEast =
            SphericalUtil.computeOffset(
                centerLatLng,
                radiusInMeter,
                90.0
            )
        val coordinateLatLngNorth =
            SphericalUtil.computeOffset(
                centerLatLng,
                radiusInMeter,
                0.0
            )
        val coordinateLatLngWest =
            SphericalUtil.computeOffset(
                centerLatLng,
                radiusInMeter,
                -90.0
            )
        val coordinateLatLngSouth = SphericalUtil.computeOffset(
            centerLatLng,
            radiusInMeter,
            -180.0
        )

        return "(longitude < ${coordinateLatLngEast.longitude} AND latitude < ${coordinateLatLngNorth.latitude} AND longitude > ${coordinateLatLngWest.longitude} AND latitude > ${coordinateLatLngSouth.latitude})"
    }

    private fun brandStatement(brands: List<Filter>): String {
        // Filter ids are mapped to the brand spellings stored in the table. Unknown ids pass
        // through unchanged, and both sides are lowercased so case does not matter. For ids
        // "superu" and "aral" the result is " AND LOWER(brand) IN ('super u', 'aral')". No brands
        // means no condition.
        if (brands.isNotEmpty()) {
            val names = ArrayList<String>()
            brands.forEach {
                names.add(
                    when (it.id) {
                        "papoil" -> "PAP OIL"
                        "superu" -> "SUPER U"
                        "eurooil" -> "EURO OIL"
                        "eleclerc" -> "LECLERC"
                        "kaessb" -> "KÄSSB."
                        "gv" -> "G&V"
                        "essoexpress" -> "ESSO EXPRESS"
                        "oil" -> "OIL!"
                        "westfalen" -> "WESTF."
                        "koegel" -> "KÖGEL"
                        "tankono" -> "TANK ONO"
                        "kmprona" -> "KM-PRONA"
                        "f1gas" -> "F1 GAS"
                        "utd" -> "Union Tank Development"
                        else -> {
                            it.id
                        }
                    }
                )
            }

            return " AND LOWER(brand) IN (${names.joinToString { "'${it.toLowerCase()}'" }})"
        }

        return ""
    }

    private fun featureStatement(features: List<Filter>): String {
        // Each feature id is used as a column name that must equal 1, so a station needs every
        // selected feature. An empty list adds nothing.
        if (features.isNotEmpty()) {
            return " AND (${
                features.joinToString(" AND ") {
                    "${it.id} = 1"
                }
            })"
        }

        return ""
    }

    private fun typeStatement(types: List<Filter>): String {
        // Works the same as the feature statement: each selected type id is a column that must be
        // 1, all joined with AND.
        if (types.isNotEmpty()) {
            return " AND (${
                types.joinToString(" AND ") {
                    "${it.id} = 1"
                }
            })"
        }

        return ""
    }

    /**
     * Returns the midpoint of the segment plus, recursively, midpoints of any half longer than 10
     * km. A 30 km segment gives the 15 km midpoint, then 7.5 km and 22.5 km for its 15 km halves.
     * The list is not in route order, which the OR query does not need.
     */
    private fun mapPointsBetween(firstPoint: LatLng, secondPoint: LatLng): List<LatLng> {
        val mapPoints = ArrayList<LatLng>()

        val firstLocation = Location("")
        firstLocation.latitude = firstPoint.latitude
        firstLocation.longitude = firstPoint.longitude
        val betweenLatLng = this.mapPointBetween(firstPoint, secondPoint)
        val betweenLocation = Location("")
        betweenLocation.latitude = betweenLatLng.latitude
        betweenLocation.longitude = betweenLatLng.longitude
        val secondLocation = Location("")
        secondLocation.latitude = secondPoint.latitude
        secondLocation.longitude = secondPoint.longitude

        //If distance between two points were larger than 10km, return two additional points.
        //Every one of them has between points, if the distance between them were larger than 10km etc etc.
        if (10000 < firstLocation.distanceTo(betweenLocation)) {
            mapPoints.addAll(this.mapPointsBetween(firstPoint, betweenLatLng))
        }
        if (10000 < betweenLocation.distanceTo(secondLocation)) {
            mapPoints.addAll(this.mapPointsBetween(betweenLatLng, secondPoint))
        }

        mapPoints.add(betweenLatLng)

        return mapPoints
    }

    /**
     * Converts degrees to radians and applies the spherical midpoint formula, then converts back.
     * For (0, 0) and (0, 90), BX is 0 and BY is 1, so the latitude is atan2(0, √2) = 0 and the
     * longitude is atan2(1, 1) = 45°.
     */
    private fun mapPointBetween(firstPoint: LatLng, secondPoint: LatLng): LatLng {
        val diffLng = Math.PI * (secondPoint.longitude - firstPoint.longitude) / 180.0
        val lat1 = Math.PI * firstPoint.latitude / 180.0
        val lat2 = Math.PI * secondPoint.latitude / 180.0
        val lng1 = Math.PI * firstPoint.longitude / 180.0

        val cosLng = Math.cos(diffLng)
        val cosLat1 = Math.cos(lat1)
        val cosLat2 = Math.cos(lat2)
        val sinLng = Math.sin(diffLng)
        val BX = cosLat2 * cosLng
        val BY = cosLat2 * sinLng

        //Latitude
        val latitude =
            180.0 * Math.atan2(
                Math.sin(lat1) + Math.sin(lat2),
                Math.sqrt((cosLat1 + BX) * (cosLat1 + BX) + BY * BY)
            ) / Math.PI

        //Longitude
        val longitude = 180.0 * (lng1 + Math.atan2(BY, cosLat1 + BX)) / Math.PI

        return LatLng(latitude, longitude)
    }

    //Redundant
    private fun startOptinetSearch(center: LatLng, radius: Double = App.database.searchRadiusDao().getRadius("best_price_optinet_radius_type")
        ?: Constants.RADIUS_DEFAULT): List<Station> {
        // Without an explicit radius, the default is read from the database on each call, falling
        // back to Constants.RADIUS_DEFAULT. The bounds are passed as east longitude, north
        // latitude, west longitude and south latitude, the same offsets rectangleStatement uses.
        val dao = App.database.stationDao()
        return dao.optinetStations(
            SphericalUtil.computeOffset(
                center,
                radius,
                90.0
            ).longitude,
            SphericalUtil.computeOffset(
                center,
                radius,
                0.0
            ).latitude,
            SphericalUtil.computeOffset(
                center,
                radius,
                -90.0
            ).longitude,
            SphericalUtil.computeOffset(
                center,
                radius,
                -180.0
            ).latitude
        )
    }

    /**
     * Splits the search features into products and services by membership in the repository lists.
     * A feature in both lists is counted in both, and one in neither is left out of the analytics
     * filter.
     */
    private fun searchAnalyticFilter(search: Search): AnalyticFilter {
        val allProducts = this.repository.allProducts()
        val products = search.features.filter { allProducts.contains(it) }

        val allServices = this.repository.allServices()
        val services = search.features.filter { allServices.contains(it) }

        return AnalyticFilter(search.types, search.brands, products, services)
    }

}
