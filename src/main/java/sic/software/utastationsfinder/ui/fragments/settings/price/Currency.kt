/*
 * Two currency options, each with its own string id per constant.
 */
package sic.software.utastationsfinder.ui.fragments.settings.price

enum class Currency(val id: String) {
    SYSTEM("SYSTEM"),
    COUNTRY("LAND")
}
