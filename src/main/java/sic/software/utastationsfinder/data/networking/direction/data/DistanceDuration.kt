package sic.software.utastationsfinder.data.networking.direction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Distance in meters or duration in seconds of a leg.
 */
class DistanceDuration {
    /**
     * Null when the response omits "value"; callers must check before use.
     */
    @Expose
    @SerializedName("value")
    var value: Long? = null
}
