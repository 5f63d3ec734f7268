package sic.software.utastationsfinder

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's geocoder (a network lookup of the platform): answers place names from
 * [places], which the start and the tests fill. Robolectric's own ShadowGeocoder leaves the
 * blocking getFromLocationName that the app calls to the real framework, which waits 15 s for a
 * geocoding service and fails; this shadow, registered in robolectric.properties, replaces it.
 */
@Implements(Geocoder::class)
class PlacesGeocoder {

    /**
     * Names match by case-insensitive prefix after trimming, in the order they were put in, at
     * most maxResults; no match gives an empty list.
     */
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        places.filterKeys { it.startsWith(name.trim(), ignoreCase = true) }.entries.take(maxResults).map { (title, at) ->
            Address(Locale.GERMANY).apply {
                setAddressLine(0, title)
                locality = title
                latitude = at.first
                longitude = at.second
            }
        }

    companion object {
        /**
         * Geocoder.isPresent is static, so the shadow method must be static too; returning true
         * makes the geocoder count as available.
         */
        @JvmStatic
        @Implementation
        fun isPresent() = true

        /** Place names with their latitude and longitude. */
        val places = linkedMapOf<String, Pair<Double, Double>>()
    }
}
