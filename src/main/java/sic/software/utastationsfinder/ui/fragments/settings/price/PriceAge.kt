/*
 * Five price age limits, each paired with an identical string id.
 */
package sic.software.utastationsfinder.ui.fragments.settings.price

enum class PriceAge(val id: String) {
    ONE_DAY("ONE_DAY"),
    THREE_DAYS("THREE_DAYS"),
    FIVE_DAYS("FIVE_DAYS"),
    SEVEN_DAYS("SEVEN_DAYS"),
    UNLIMITED("UNLIMITED"),
}
