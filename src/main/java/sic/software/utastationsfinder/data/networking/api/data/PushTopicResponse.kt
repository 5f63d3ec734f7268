/*
 * Gson target for the push topics reply; snsTopics stays null when sns_topics is absent.
 */
package sic.software.utastationsfinder.data.networking.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushTopicResponse {

    @SerializedName("sns_topics")
    @Expose
    var snsTopics: Map<String, String>? = null

}
