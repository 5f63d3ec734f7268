/*
 * Two tax types, each with a string id unlike its constant name.
 */
package sic.software.utastationsfinder.ui.fragments.settings.price

enum class TaxType(val id: String) {
    NET("NETTO"),
    GROSS("BRUTTO")
}
