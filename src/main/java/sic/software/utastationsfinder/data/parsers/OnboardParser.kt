/*
 * Builds the onboarding pages from the bundled raw JSON resource. Each page's title, description
 * and image is chosen for the device language, with a separate fallback to "en" for each field.
 * The resource is reopened and parsed again on every call to pages() or version().
 */
package sic.software.utastationsfinder.data.parsers

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.ui.fragments.onboard.components.Onboard

object OnboardParser {

    fun pages(): List<Onboard> {
        val pages = mutableListOf<Onboard>()
        // Only the language part of the default locale is used: a German-Austria locale gives
        // "de".
        val languageCode = Locale.getDefault().language.lowercase(Locale.getDefault())

        val pagesArray = onboardJson().getJSONArray("pages")
        for (i in 0 until pagesArray.length()) {
            val page = pagesArray[i] as JSONObject
            val newPage = Onboard(
                title = try {
                    page.getJSONObject("title").getString(languageCode)
                } catch (exception: JSONException) {
                    page.getJSONObject("title").getString("en")
                },
                description = try {
                    page.getJSONObject("description").getString(languageCode)
                } catch (exception: JSONException) {
                    page.getJSONObject("description").getString("en")
                },
                image = try {
                    page.getJSONObject("image").getString(languageCode)
                } catch (exception: JSONException) {
                    page.getJSONObject("image").getString("en")
                }
            )
            pages.add(newPage)
        }

        return pages
    }

    fun version(): Int {
        return onboardJson().getInt("version")
    }

    /**
     * Reads as many bytes as available() reports and decodes them with the platform default
     * charset before parsing.
     */
    private fun onboardJson(): JSONObject {
        App.instance.resources.openRawResource(R.raw.onboard).use {
            val bytes = ByteArray(it.available())
            it.read(bytes)
            val stringContent = String(bytes)
            return JSONObject(stringContent)
        }
    }
}
