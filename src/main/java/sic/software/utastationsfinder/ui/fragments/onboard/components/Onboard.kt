/*
 * Data for one onboarding page, serializable as a whole.
 */
package sic.software.utastationsfinder.ui.fragments.onboard.components

data class Onboard(
    val title: String,
    val description: String,
    val image: String
) : java.io.Serializable
