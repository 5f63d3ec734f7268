/*
 * Wraps a Station as a map clustering item at the station's coordinates, with an empty title and
 * snippet and with mutable price, distance, closest and cheapest fields for display.
 */
package sic.software.utastationsfinder.ui.fragments.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import sic.software.utastationsfinder.data.database.entities.Station

class StationMarker(val station: Station) : ClusterItem {

    override fun getPosition() = LatLng(station.latitude, station.longitude)

    override fun getTitle() = ""

    override fun getSnippet() = ""

    /**
     * Starts as the station's price but is its own var; assigning to it leaves station.price
     * unchanged.
     */
    var price: Float? = station.price

    var distance: Float? = null

    var isClosest = false

    var isCheapest = false

}
