/*
 * Maps a directions reply (read by Gson) onto a single Direction built from the first route only.
 * The private getters pick that route, sum its legs' distance and duration values, and read its
 * overview polyline. Each getter re-evaluates `routes` on every access, so nothing is cached.
 * directionResult combines the three values with the caller's origin and destination, and returns
 * null unless all three are present.
 */
package sic.software.utastationsfinder.data.networking.direction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import sic.software.utastationsfinder.data.dataobjects.Direction
import sic.software.utastationsfinder.data.dataobjects.SearchLocation

class DirectionResponse() {
    @Expose
    @SerializedName("routes")
    private var routes: List<Route>? = null

    /**
     * @return
     * First route of the response
     */
    private val route: Route?
        get() = if (routes?.isNotEmpty() == true) {
            // The preceding check guarantees a non-null, non-empty list here, so first() cannot
            // throw.
            routes!!.first()
        } else {
            null
        }

    /**
     * @return
     * Summed distance of all route legs in meters
     */
    private val distanceInMeters: Long?
        get() = route?.let {
            if (it.legs?.isNotEmpty() == true) {
                // A leg without a distance adds 0 instead of voiding the sum: legs of 1200,
                // missing and 800 give 2000. Only a missing or empty legs list gives null.
                it.legs!!.sumOf { leg ->
                    leg.distance?.value ?: 0L
                }
            } else {
                null
            }
        }

    /**
     * @return
     * Summed travel time of all route legs in seconds
     */
    private val travelTimeInSeconds: Long?
        get() = route?.let {
            if (it.legs?.isNotEmpty() == true) {
                // Missing durations follow the same rule and count as 0, for example 300 + 0 + 420
                // = 720 seconds.
                it.legs!!.sumOf { leg ->
                    leg.duration?.value ?: 0L
                }
            } else {
                null
            }
        }

    /**
     * @return
     * Encoded overview polyline of the route
     */
    private val polyline: String?
        get() = route?.let {
            it.overviewPolyline?.points
        }

    /**
     * Direction result built of given origin & destination and the route of this response
     */
    fun directionResult(originLocation: SearchLocation, destinationLocation: SearchLocation): Direction? {
        // The first missing piece ends the call with null. A route with legs but no overview
        // polyline therefore yields no Direction.
        val polyline = polyline ?: return null
        val distanceInMeters = distanceInMeters ?: return null
        val travelTimeInSeconds = travelTimeInSeconds ?: return null
        return Direction(
            originTitle = originLocation.text,
            originLatitude = originLocation.location.latitude,
            originLongitude = originLocation.location.longitude,
            destinationTitle = destinationLocation.text,
            destinationLatitude = destinationLocation.location.latitude,
            destinationLongitude = destinationLocation.location.longitude,
            polyline = polyline,
            distanceInMeters = distanceInMeters,
            travelTimeInSeconds = travelTimeInSeconds
        )
    }
}
