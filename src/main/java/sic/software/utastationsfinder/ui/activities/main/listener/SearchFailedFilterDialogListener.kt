/*
 * Callback asking the implementer to show the dialog for a failed search filter.
 */
package sic.software.utastationsfinder.ui.activities.main.listener

interface SearchFailedFilterDialogListener {
    fun displaySearchFailedFilterDialog()
}
