/*
 * Turns the stations found for a Search into map cluster items when the result is built. For each
 * petrol station, it drops prices older than the configured age and measures the distance from the
 * search's reference point. It also keeps the cheapest and closest candidates, then flags one of
 * each after the loop. Other stations are added with no price or distance.
 */
package sic.software.utastationsfinder.data.dataobjects.temp

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.dataobjects.Direction
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem

data class SearchResult(
        val search: Search,
        private val stations: List<Station>) {


    val stationClusterItems: List<StationClusterItem> = stationsToClusterItems(stations)

    private fun stationsToClusterItems(stations: List<Station>): List<StationClusterItem> {
        val clusterItems = mutableListOf<StationClusterItem>()

        var indexCheapest: StationClusterItem? = null
        var indexClosest: StationClusterItem? = null

        for(station in stations) {

            val item = StationClusterItem(station)

            if(station.isPetrolStation) {

                // Settings are read from the database once per petrol station. With no stored row,
                // default PriceSettings are used, and an age of -1 turns expiry off.
                val settings = App.database.priceSettingsDao().getPriceSettings() ?: PriceSettings()
                val agePriceSettingsDays = settings.age

                if(agePriceSettingsDays != -1) {
                    item.station().priceTimestamp?.let {

                        // The cutoff is now minus age days. With age 3, a price stamped four days
                        // ago falls before the cutoff, so its price, timestamp and currency are
                        // cleared.
                        val calendar = GregorianCalendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, -agePriceSettingsDays)

                        val expireDate = calendar.time

                        // Timestamps must match this pattern with an RFC 822 zone offset such as
                        // +0000. A mismatch makes parse throw ParseException.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val priceDate = sdf.parse(it);

                        if(priceDate.before(expireDate)) {
                            item.station().priceTimestamp = null
                            item.station().price = null
                            item.station().priceCurrency = null
                        }
                    }
                }

                // Minus one marks an unknown price (StationDao.resetStationPrices), not a price.
                if (item.station().price == -1f) item.station().price = null
                // The item gets a price only if the station still has one after the expiry and -1
                // checks.
                item.station().price?.let { item.price = item.station().price}

                // Distances are measured from the radius center or the route's first polyline
                // point. Station-id searches get no distance.
                val reference: LatLng? = when(search.type) {
                    SearchType.RADIUS -> {search.center}
                    SearchType.ROUTE -> {search.direction.decodedPolyline().first()}
                    else -> {null}
                }

                reference?.let {
                    item.distance = distanceBetween(reference, LatLng(item.station().latitude, item.station().longitude));
                }

                // Cheapest Item
                item.price?.let { itemPrice ->

                    indexCheapest?.let { indexCheap ->

                        indexCheap.price?.let { indexCheapPrice ->

                            if(itemPrice < indexCheapPrice) {
                                indexCheapest = item
                            } else if (itemPrice == indexCheapPrice) {
                                // On equal prices, the nearer station wins only if both distances
                                // are known. Prices of 1.50 at 800 m and then 1.50 at 300 m make
                                // the second cheapest; otherwise the earlier one stays.
                                item.distance?.let { distanceCheap ->
                                    indexCheap.distance?.let {distanceCheapIndex ->
                                        if(distanceCheap < distanceCheapIndex) {
                                            indexCheapest = item
                                        }
                                    }
                                }
                            }
                        }
                    } ?: kotlin.run {
                        indexCheapest = item
                    }

                }

                // Closest Item
                item.distance?.let {distance ->
                    indexClosest?.let { indexClose ->

                        indexClose.distance?.let {closestDistance ->

                            if(distance < closestDistance) {
                                // Only a strictly smaller distance replaces the current closest,
                                // so ties keep the earlier station.
                                indexClosest = item
                            }
                        }

                    } ?: kotlin.run {
                        indexClosest = item
                    }
                }
            }

            clusterItems.add(item)
        }

        // Flags are set after the loop, so at most one item of each kind is marked. They stay
        // unset when no petrol station had a price or distance.
        indexCheapest?.isCheapest = true
        indexClosest?.isClosest = true

        return clusterItems
    }

    /**
     * Great-circle distance in meters, from the Maps utility library.
     */
    private fun distanceBetween(point1: LatLng, point2: LatLng): Double {
        return SphericalUtil.computeDistanceBetween(point1, point2)
    }
}
