package sic.software.utastationsfinder.data.database.entities

/**
 * A null lastUpdate means the localizations have never been fetched successfully.
 */
data class LocalizationLastUpdate(
    /** Date of the last successful fetch of the localizations. */
    var lastUpdate: String? = null) {
    /** Unique identifier for this entry. */
    var identifier: Int = 0
}
