/*
 * Describes one station query in one of three modes, chosen by which secondary constructor is
 * called: one station by id, stations within a radius of a point, or stations along a route. Each
 * constructor fixes the type and sets the fields its mode doesn't use to zero values. When brand,
 * feature and type filters are not passed in, they default to the lists held by the repository.
 */
package sic.software.utastationsfinder.data.dataobjects

import com.google.android.gms.maps.model.LatLng
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.repository.Repository

data class Search(
        val type: SearchType,
        val stationId: Long,
        val center: LatLng,
        val title: String,
        var radius: Double,
        val direction: Direction,
        var brands: List<Filter>,
        var features: List<Filter>,
        var types: List<Filter>) {

    /**
     * Station-id search. Kotlin evaluates an omitted default argument at each call, so the search
     * takes the repository filters that are current at construction.
     */
    constructor(title: String, stationId: Long, brands: List<Filter> = Repository.sharedInstance.filterBrands(), features: List<Filter> = Repository.sharedInstance.filterFeatures(), types: List<Filter> = Repository.sharedInstance.filterTypes()): this(

        type = SearchType.STATION_ID,
        stationId = stationId,
        center = LatLng(0.0,0.0),
        title = title,
        radius = 0.0,
        direction = Direction("",0.0,0.0,"",0.0,0.0,"",0,0),
        brands = brands,
        features = features,
        types = types)

    /**
     * Radius search. An omitted radius falls back to the repository setting, and SearchResult
     * measures distances from center.
     */
    constructor(title: String, center: LatLng, radius: Double = Repository.sharedInstance.searchRadiusMeters(), brands: List<Filter> = Repository.sharedInstance.filterBrands(), features: List<Filter> = Repository.sharedInstance.filterFeatures(), types: List<Filter> = Repository.sharedInstance.filterTypes()): this(

        type = SearchType.RADIUS,
        stationId = 0,
        center = center,
        title = title,
        radius = radius,
        direction = Direction("",0.0,0.0,"",0.0,0.0,"",0,0),
        brands = brands,
        features = features,
        types = types)

    /**
     * Route search. SearchResult measures distances from the first point of this direction's
     * decoded polyline.
     */
    constructor(title: String, direction: Direction, brands: List<Filter> = Repository.sharedInstance.filterBrands(), features: List<Filter> = Repository.sharedInstance.filterFeatures(), types: List<Filter> = Repository.sharedInstance.filterTypes()): this(

        type = SearchType.ROUTE,
        stationId = 0,
        center = LatLng(0.0,0.0),
        title = title,
        radius = 0.0,
        direction = direction,
        brands = brands,
        features = features,
        types = types)
}
