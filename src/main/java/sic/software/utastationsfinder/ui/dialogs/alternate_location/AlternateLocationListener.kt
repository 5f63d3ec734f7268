package sic.software.utastationsfinder.ui.dialogs.alternate_location

import com.google.android.gms.maps.model.LatLng

/**
 * Receives a location picked as a replacement for the device location.
 */
interface AlternateLocationListener {
    /**
     * Let the listener know that a new location has been selected.
     * @param latLng coordinates to use as location
     * @param title Nice title of location. This might e.g. be "Kleinostheim".
     */
    fun onAlternateLocationSelected(latLng: LatLng, title: String)
}
