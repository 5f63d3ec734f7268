/*
 * Body for the streamed update endpoints and image downloads, serialized exactly like
 * UpdateAvailableRequestBody. A null lastUpdate is omitted, and the three body fields are fixed.
 */
package sic.software.utastationsfinder.data.networking.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import sic.software.utastationsfinder.application.App

data class UpdateRequestBody(
        @SerializedName("last_update")
        @Expose
        val lastUpdate: String? = null
) {
        /**
         * Taken from App.instance at construction, so the application object must exist before any
         * request is built.
         */
        @SerializedName("app_identifier")
        @Expose
        val appIdentifier: String = App.instance.packageName
        @SerializedName("platform")
        @Expose
        val platform: String = "android"
        @SerializedName("app_version")
        @Expose
        val appVersion: String = "2.7.0"
}
