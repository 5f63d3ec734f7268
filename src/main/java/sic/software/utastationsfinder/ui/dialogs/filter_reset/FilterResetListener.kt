/*
 * Callback the reset dialog calls on its target fragment after confirmation.
 */
package sic.software.utastationsfinder.ui.dialogs.filter_reset

interface FilterResetListener {
    fun onFilterReset()
}
