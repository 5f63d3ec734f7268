/*
 * Holds a text entry together with its map coordinates; both are mutable.
 */
package sic.software.utastationsfinder.data.dataobjects

import com.google.android.gms.maps.model.LatLng

data class SearchLocation(
        var text: String,
        var location: LatLng)
