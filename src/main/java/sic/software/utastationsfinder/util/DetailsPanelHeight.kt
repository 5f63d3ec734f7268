/*
 * Enumerates two panel height cases: one with a price shown, one without.
 */
package sic.software.utastationsfinder.util

enum class DetailsPanelHeight {
    WithPrice,
    NoPrice
}
