/*
 * Two height variants for a detail panel, with or without a price.
 */
package sic.software.utastationsfinder.ui.utils

enum class DetailPanelHeight {
    NoPrice,
    WithPrice
}
