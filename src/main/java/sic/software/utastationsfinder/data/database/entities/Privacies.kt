package sic.software.utastationsfinder.data.database.entities

/**
 * The id is outside the constructor, so equality and copy depend only on allowed.
 */
data class Privacies(
    /** Have Sentry or Analytics been allowed by the user. */
    val allowed: Boolean) {
    /** Unique identifier for this entry. */
    var id: Int = 0
}
