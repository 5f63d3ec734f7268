/*
 * Wraps a Station as a clustering item at its coordinates, titled with the station id. It carries
 * mutable price, distance and selected, closest and cheapest state, all of which start unset or
 * false.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import sic.software.utastationsfinder.data.database.entities.Station

class StationClusterItem(val station: Station) : ClusterItem {

    override fun getPosition() = LatLng(station.latitude, station.longitude)

    override fun getTitle() = station.id.toString()

    override fun getSnippet() = ""

    fun station() = station

    var price: Float? = null

    var distance: Double? = null

    var isSelected = false

    var isClosest = false

    var isCheapest = false
}
