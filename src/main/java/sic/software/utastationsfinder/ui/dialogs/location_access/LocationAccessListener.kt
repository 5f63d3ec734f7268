package sic.software.utastationsfinder.ui.dialogs.location_access

/**
 * This interface is implemented by [LocationAccessDialog]'s host activity in order to be notified when the user dismisses the prompt dialog.
 */
interface LocationAccessListener {

    /**
     * Follows the user's dismissal action of the prompt dialog through its OK button.
     */
    fun onLocationAccessFinished()
}
