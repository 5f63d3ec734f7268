/*
 * Gson model holding the encoded "points" string that DirectionResponse passes on as the Direction
 * polyline.
 */
package sic.software.utastationsfinder.data.networking.direction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Polyline {
    @Expose
    @SerializedName("points")
    var points: String? = null

}
