/*
 * Streams a JSON object from the given input stream inside an RxJava Single and emits its
 * "timestamp" string. The full pass stores colours and images in the app database as it reads
 * them. The last-update pass skips the "colors" and "images" values and only picks up the
 * timestamp. Reading starts only when the Single is subscribed. `use` closes the stream
 * afterwards, so the instance's stream is consumed by the first subscription.
 */
package sic.software.utastationsfinder.data.parsers

import android.util.JsonReader

import io.reactivex.Single

import java.io.InputStream
import java.io.InputStreamReader

import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.CustomizationColor
import sic.software.utastationsfinder.data.database.entities.CustomizationImage

class CustomizationParser(private val inputStream: InputStream) {

    /**
     * All customizations
     */
    fun parseCustomizations(): Single<String> {
        return parse(true)
    }

    /**
     * Last update of the customizations
     */
    fun parseCustomizationsLastUpdate(): Single<String> {
        return parse(false)
    }

    private fun parse(complete: Boolean): Single<String> {
        // Exceptions thrown while reading, such as malformed JSON, leave the lambda, and
        // Single.create delivers them to onError.
        return Single.create { emitter ->
            val lastUpdate = JsonReader(InputStreamReader(inputStream)).use { jsonReader ->
                var lastUpdate: String? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // Keys may appear in any order. Unknown keys are skipped so the reader stays
                    // positioned at the next name.
                    when (jsonReader.nextName()) {
                        "colors" -> {
                            if (complete) {
                                parseCustomizationColors(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        "images" -> {
                            if (complete) {
                                parseCustomizationImages(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        "timestamp" -> lastUpdate = jsonReader.nextString()
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                lastUpdate
            }
            // A file without a timestamp fails here, even though its colours and images may
            // already have been written to the database.
            if (lastUpdate != null) {
                emitter.onSuccess(lastUpdate)
            } else {
                emitter.onError(Throwable("No last update found in the file"))
            }
        }
    }

    /********************************************************
     * Customization Color
     ********************************************************/

    private fun parseCustomizationColors(jsonReader: JsonReader) {
        // Valid colours are collected first and then written in one insert.
        val colors = mutableListOf<CustomizationColor>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            // Entries lacking an identifier or a value are dropped silently.
            parseCustomizationColor(jsonReader)?.let { colors.add(it) }
        }
        // An empty array, or one with only invalid entries, writes nothing.
        if (colors.size > 0) {
            App.database.customizationColorDao().insertCustomizationColors(colors)
        }
        jsonReader.endArray()
    }

    /**
     * Reads one colour object and needs both fields: {"identifier":"x"} alone yields null.
     */
    private fun parseCustomizationColor(jsonReader: JsonReader): CustomizationColor? {
        jsonReader.beginObject()
        var identifier: String? = null
        var value: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "identifier" -> identifier = jsonReader.nextString()
                "value" -> value = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (identifier != null && value != null) {
            CustomizationColor(identifier, value)
        } else {
            null
        }
    }

    /********************************************************
     * Customization Image
     ********************************************************/

    private fun parseCustomizationImages(jsonReader: JsonReader) {
        // Valid images are collected and inserted together after the array is closed.
        val addedCustomizationImages = mutableListOf<CustomizationImage>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            parseCustomizationImage(jsonReader)?.let { addedCustomizationImages.add(it) }
        }
        jsonReader.endArray()
        // Unlike the colours, the insert runs even when the list is empty.
        App.database.customizationImageDao().insertCustomizationImages(addedCustomizationImages)
    }

    /**
     * All three of identifier, filename and url are required. A missing one discards the entry.
     */
    private fun parseCustomizationImage(jsonReader: JsonReader): CustomizationImage? {
        jsonReader.beginObject()
        var identifier: String? = null
        var filename: String? = null
        var url: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "identifier" -> identifier = jsonReader.nextString()
                "filename" -> filename = jsonReader.nextString()
                "url" -> url = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (identifier != null && filename != null && url != null) {
            CustomizationImage(identifier, filename, url)
        } else {
            null
        }
    }
}
