/*
 * Three fuel types, each paired with its own string id per constant.
 */
package sic.software.utastationsfinder.ui.fragments.settings.price

enum class FuelType(val id: String) {
    DIESEL("DIESEL"),
    SUPER_E5("E5"),
    SUPER_E10("E10")
}
