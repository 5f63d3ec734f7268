/*
 * Pairs a map Marker, exposed as marker, with a StationClusterItem that is taken only as a
 * constructor parameter.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import com.google.android.gms.maps.model.Marker

class SelectedMarker(val marker: Marker, stationMarker: StationClusterItem) {

}
