/*
 * Gson model of one route leg, holding the distance and duration objects that DirectionResponse
 * sums up.
 */
package sic.software.utastationsfinder.data.networking.direction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Leg {
    @Expose
    @SerializedName("distance")
    var distance: DistanceDuration? = null
    @Expose
    @SerializedName("duration")
    var duration: DistanceDuration? = null

}
