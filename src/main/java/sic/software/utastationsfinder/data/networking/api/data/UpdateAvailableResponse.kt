/*
 * Gson target for update_available replies; updateAvailable stays false when the field is missing.
 */
package sic.software.utastationsfinder.data.networking.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAvailableResponse {

    @SerializedName("update_available")
    @Expose
    var updateAvailable: Boolean = false

}
