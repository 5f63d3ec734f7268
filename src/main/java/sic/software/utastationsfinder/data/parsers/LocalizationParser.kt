/*
 * Streams a localisation JSON object inside an RxJava Single and emits its "timestamp" string. The
 * full pass also writes each "strings" entry to the localisation table and deletes the identifiers
 * listed under "deleted". Both happen in the order the keys appear in the file, so an id both
 * deleted and re-added ends in the state of whichever key comes last. Each string entry expands
 * into one Localization row per language, and deletions are sent in batches of up to 100. The
 * last-update pass skips both arrays.
 */
package sic.software.utastationsfinder.data.parsers

import android.util.JsonReader

import io.reactivex.Single

import java.io.InputStream
import java.io.InputStreamReader

import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Localization

class LocalizationParser(private val inputStream: InputStream) {

    /**
     * All Localizations
     */
    fun parseLocalizations(): Single<String> {
        return parse(true)
    }

    /**
     * Last update of the localizations
     */
    fun parseLocalizationsLastUpdate(): Single<String> {
        return parse(false)
    }

    private fun parse(complete: Boolean): Single<String> {
        // Parse exceptions thrown inside the lambda reach onError, and `use` closes the stream
        // once reading ends.
        return Single.create { emitter ->
            val lastUpdate = JsonReader(InputStreamReader(inputStream)).use { jsonReader ->
                var lastUpdate: String? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "strings" -> {
                            if (complete) {
                                parseLocalizations(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        "timestamp" -> lastUpdate = jsonReader.nextString()
                        "deleted" -> {
                            if (complete) {
                                parseDeleted(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                lastUpdate
            }
            // A missing timestamp makes the Single fail after database inserts and deletions have
            // already been applied.
            if (lastUpdate != null) {
                emitter.onSuccess(lastUpdate)
            } else {
                emitter.onError(Throwable("No last update found in the file"))
            }
        }
    }

    /********************************************************
     * Localizations
     ********************************************************/

    private fun parseLocalizations(jsonReader: JsonReader) {
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            // Each element is written to the database on its own, so rows from earlier elements
            // stay if a later element fails to parse.
            parseLocalization(jsonReader)
        }
        jsonReader.endArray()
    }

    /**
     * Builds the rows for one identifier. For example, identifier "title" with en→"Hi" and
     * de→"Hallo" yields two rows. Without an identifier or any values, an empty list is passed to
     * the insert.
     */
    private fun parseLocalization(jsonReader: JsonReader) {
        val localizations = mutableListOf<Localization>()
        var identifier: String? = null
        var values: HashMap<String, String> = hashMapOf()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "identifier" -> identifier = jsonReader.nextString()
                "values" -> values = parseLocalizationValues(jsonReader)
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        if (identifier != null) {
            if (values.isNotEmpty()) {
                for (entry in values.entries) {
                    localizations.add(
                        Localization(
                            identifier = identifier,
                            value = entry.value,
                            language = entry.key
                        )
                    )
                }
            }
        }
        App.database.localizationDao().insertLocalizations(localizations)
    }

    /**
     * The map is keyed by language, so a repeated language keeps the last value read.
     */
    private fun parseLocalizationValues(jsonReader: JsonReader): HashMap<String, String> {
        val valuesMap: HashMap<String, String> = hashMapOf()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            val localizationValue = parseLocalizationValue(jsonReader)
            if (localizationValue != null) {
                // The pair holds (value, language), so second is the language key and first is the
                // text.
                valuesMap[localizationValue.second] = localizationValue.first
            }
        }
        jsonReader.endArray()
        return valuesMap
    }

    /**
     * Returns null unless both "value" and "language" were present in the object.
     */
    private fun parseLocalizationValue(jsonReader: JsonReader): Pair<String, String>? {
        jsonReader.beginObject()
        var localizationValue: String? = null
        var localizationLanguage: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "value" -> localizationValue = jsonReader.nextString()
                "language" -> localizationLanguage = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (localizationValue != null && localizationLanguage != null) {
            Pair(localizationValue, localizationLanguage)
        } else {
            null
        }
    }

    /********************************************************
     * Deleted Localizations
     ********************************************************/

    private fun parseDeleted(jsonReader: JsonReader) {
        // Buffers identifiers and flushes them at 100: 250 ids go out as 100, 100 and a final 50
        // after the loop.
        val deletedLocalizations = mutableListOf<String>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            deletedLocalizations.add(jsonReader.nextString())
            if (deletedLocalizations.size >= 100) {
                App.database.localizationDao().deleteLocalizations(deletedLocalizations)
                deletedLocalizations.clear()
            }
        }
        // Sends the remainder. With an empty array, or an exact multiple of 100, this call
        // receives an empty list.
        App.database.localizationDao().deleteLocalizations(deletedLocalizations)
        deletedLocalizations.clear()
        jsonReader.endArray()
    }
}
