package sic.software.utastationsfinder.data.database.entities

data class Localization(
    var identifier: String,
    var value: String,
    var language: String
) {
    /**
     * Outside the constructor, so equality and copy() ignore it. It stays null until something
     * assigns it.
     */
    var id: Long? = null
}
