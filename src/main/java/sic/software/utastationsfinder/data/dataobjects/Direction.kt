package sic.software.utastationsfinder.data.dataobjects

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/**
 * A route between two named points, with its encoded polyline, length and travel time.
 */
data class Direction(
        val originTitle: String,
        val originLatitude: Double,
        val originLongitude: Double,
        val destinationTitle: String,
        val destinationLatitude: Double,
        val destinationLongitude: Double,
        val polyline: String,
        val distanceInMeters: Long,
        val travelTimeInSeconds: Long) {

    /**
     * Decodes the polyline again on every call; nothing is cached.
     */
    fun decodedPolyline(): List<LatLng> = PolyUtil.decode(polyline)
}
