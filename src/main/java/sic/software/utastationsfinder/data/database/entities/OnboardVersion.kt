package sic.software.utastationsfinder.data.database.entities

/**
 * The identifier is a body property, so equals, hashCode and copy compare only onboardVersion.
 */
data class OnboardVersion(
    /** The current version of the onboarding dialogs. This counts up whenever onboarding is changed */
    val onboardVersion: Int) {
    /** Unique identifier for this entry. */
    var identifier: Int = 0
}
