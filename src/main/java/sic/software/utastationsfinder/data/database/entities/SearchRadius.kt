package sic.software.utastationsfinder.data.database.entities

/** The search radius for either a direction or a normal search.*/
data class SearchRadius(
    /** To differentiate between directions and normal searches, this string can be either "direction" or "normal". */
    val type: String,

    /** Radius around the current location/route in meters / 1000 */
    val radius: Double)
