/*
 * Selection dialog result: true means select all, false means unselect all.
 */
package sic.software.utastationsfinder.ui.dialogs.filter_select

interface FilterSelectListener {
    fun onFilterSelect(select: Boolean)
}
