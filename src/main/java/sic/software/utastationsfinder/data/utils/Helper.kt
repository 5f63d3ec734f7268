/*
 * Streams the bundled raw JSON resources for localizations, customizations and stations to read
 * each one's top-level timestamp without loading the whole file. It also builds the ISO formatter
 * that parseDate relies on.
 */
package sic.software.utastationsfinder.data.utils

import android.util.JsonReader

import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App

object Helper {
    fun initialTimestampLocalization() : String? {
        // Returning from use at the first matching key closes the reader at once, so the rest of
        // the file is never read. When the key is absent, the object is ended and null is
        // returned. nextString throws if the value is neither a string nor a number.
        return JsonReader(InputStreamReader(App.instance.resources.openRawResource(R.raw.localizations))).use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.nextName() == "timestamp") {
                    return@use it.nextString()
                }
                it.skipValue()
            }
            it.endObject()
            null
        }
    }

    fun initialTimestampCustomization() : String? {
        return JsonReader(InputStreamReader(App.instance.resources.openRawResource(R.raw.customizations))).use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.nextName() == "timestamp") {
                    return@use it.nextString()
                }
                it.skipValue()
            }
            it.endObject()
            null
        }
    }

    /**
     * The stations file keeps its timestamp under last_update rather than timestamp.
     */
    fun initialTimestampStation() : String? {
        return JsonReader(InputStreamReader(App.instance.resources.openRawResource(R.raw.stations))).use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.nextName() == "last_update") {
                    return@use it.nextString()
                }
                it.skipValue()
            }
            it.endObject()
            null
        }
    }

    /**
     * Returns a new instance per call, so callers never share a SimpleDateFormat, which is not
     * thread-safe. Z parses offsets such as +0100.
     */
    fun isoDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    }
}
