package sic.software.utastationsfinder.ui.dialogs.search_failed

/**
 * The listener that receives the really user decision.
 *
 * @see SearchFailedFilterDialog
 */
interface SearchFailedDialogListener {

    /** Called after the user accepted the warning dialog. */
    fun onAccept()
}
