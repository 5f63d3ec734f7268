/*
 * Chooses whether ListAdapter orders stations by distance or price.
 */
package sic.software.utastationsfinder.ui.fragments.list.components

enum class SortMode {
    DISTANCE,
    PRICE
}
