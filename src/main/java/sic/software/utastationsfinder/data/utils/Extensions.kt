/*
 * Resolves localization identifiers through the app database's localization DAO: the device
 * language first, then English, and finally the identifier itself. It also parses ISO dates with
 * Helper's formatter and gives ViewGroups an inflate shortcut. The top-level localized functions
 * simply delegate to the matching extensions.
 */
package sic.software.utastationsfinder.data.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import java.util.Date
import java.util.HashMap
import java.util.Locale

import sic.software.utastationsfinder.application.App

/**
 * Any "%@" placeholder, matched case-insensitively, becomes "%s" for String.format, and literal
 * backslash-n pairs become real newlines. If neither language has a value, the receiver comes back
 * unchanged and unconverted.
 */
fun String.localized(): String {
    val language = Locale.getDefault().language.lowercase(Locale.getDefault())
    return (App.database.localizationDao()
        .getValueForIdentifierAndLanguage(this, language)
        ?: App.database.localizationDao()
            .getValueForIdentifierAndLanguage(this, "en".lowercase(Locale.getDefault())))
            ?.replace("%@", "%s", true)
            ?.replace("\\n", "\n") ?: this
}

/**
 * Queries German only, with no fallback, so it returns null when no German value is stored.
 */
fun String.delocalized(): String? {
    return App.database.localizationDao().getValueForIdentifierAndLanguage(this, "de")
}

fun List<String>.localized(): HashMap<String, String> {
    val language = Locale.getDefault().language.lowercase(Locale.getDefault())
    // The English query runs only when the device-language query returns no rows at all. A partly
    // translated language therefore does not fall back to English per identifier; missing
    // identifiers map to themselves below.
    val newLocalizations = App.database.localizationDao()
        .getValuesForIdentifiersAndLanguage(this, language)
        .takeIf { localizations ->
            localizations.isNotEmpty()
        } ?: App.database.localizationDao()
        .getValuesForIdentifiersAndLanguage(this, "en".lowercase(Locale.getDefault()))

    val localizations = HashMap<String, String>()

    // For example, identifiers ["a","b"] with results only a→"X" give {a=X, b=b}. If the DAO
    // returns several rows for one identifier, the last one wins.
    this.forEach { identifier ->
        var found = false
        newLocalizations.forEach { localization ->
            if (identifier == localization.identifier) {
                localizations[identifier] = localization.value
                found = true
            }
        }

        if (!found) {
            localizations[identifier] = identifier
        }
    }

    return localizations
}

/**
 * A null receiver yields null. Text that doesn't match the ISO pattern makes parse throw
 * ParseException.
 */
fun String?.parseDate(): Date? {
    return this?.let { Helper.isoDateFormat().parse(it) }
}

/**
 * With the default false, the view is returned unattached but gets layout params from this parent.
 * With true, LayoutInflater returns the parent instead.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

// Same JVM signatures as the extensions above, hence the other JVM names.
@JvmName("localizedIdentifier")
fun localized(identifier: String): String = identifier.localized()

@JvmName("localizedIdentifiers")
fun localized(identifiers: List<String>): HashMap<String, String> = identifiers.localized()
