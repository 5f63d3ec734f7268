/*
 * Gson model of one route, whose legs and overview polyline DirectionResponse reads from the first
 * route only.
 */
package sic.software.utastationsfinder.data.networking.direction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Route {
    @Expose
    @SerializedName("legs")
    var legs: List<Leg>? = null
    @Expose
    @SerializedName("overview_polyline")
    var overviewPolyline: Polyline? = null

}
