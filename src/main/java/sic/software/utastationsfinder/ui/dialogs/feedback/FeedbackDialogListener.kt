/*
 * Implemented by the target fragment, which receives the built feedback mail intent.
 */
package sic.software.utastationsfinder.ui.dialogs.feedback

import android.content.Intent

interface FeedbackDialogListener {
    fun onFeedbackPressed(mailIntent: Intent)
}
