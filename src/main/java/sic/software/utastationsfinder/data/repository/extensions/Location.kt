/*
 * Turns an Android Location into a Maps LatLng, using only its latitude and longitude.
 */
package sic.software.utastationsfinder.data.repository.extensions

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun Location.latLng(): LatLng {
    return LatLng(latitude, longitude)
}
