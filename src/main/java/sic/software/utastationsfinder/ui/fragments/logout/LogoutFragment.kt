/*
 * Asks the user to confirm a logout before doing it. The logout button opens a dialog, and only
 * its Yes answer logs the user out through the shared repository and leaves the screen. The cancel
 * button goes back without logging out.
 */
package sic.software.utastationsfinder.ui.fragments.logout

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class LogoutFragment : BaseFragment() {

    private lateinit var iconImageView: ImageView
    private lateinit var cancelTextView: TextView
    private lateinit var logoutTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_logout, container, false)
        iconImageView = view.findViewById(R.id.id_image_view_logout_icon)
        cancelTextView = view.findViewById(R.id.id_text_view_logout_cancel)
        cancelTextView.setOnClickListener {
            onCancel()
        }
        logoutTextView = view.findViewById(R.id.id_text_view_logout_logout)
        logoutTextView.setOnClickListener {
            onLogout()
        }

        return view
    }

    /**
     * Writes to views bound in onCreateView, so onCreateView must have run first.
     */
    override fun localize() {
        super.localize()
        cancelTextView.text = "STR_BUTTON_CANCEL".localized()
        logoutTextView.text = "STR_LOGOUT".localized()
    }

    private fun onCancel() {
        // Shared by the cancel button and the confirmed logout, to return to the screen below on
        // the back stack.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onLogout() {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(  "STR_LOGOUT_ALERT1".localized())
        alertDialog.setMessage("STR_LOGOUT_ALERT2".localized())
        // Back presses and outside taps won't dismiss the dialog, so the user has to pick one of
        // its two buttons.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton("STR_BUTTON_YES".localized()) { dialog, _ ->
            if (Repository.sharedInstance.isAnalyticsAllowed()) {
                Analytics.trackEvent("Abmelden", Bundle())
            }
            Repository.sharedInstance.logout()
            dialog.cancel()
            // The dialog is closed first, then the fragment pops itself off the back stack.
            onCancel()
        }
        // Only closes the dialog: logout is never called, so the user stays on this screen.
        alertDialog.setNegativeButton("STR_BUTTON_CANCEL".localized()) { dialog, _ ->
            dialog.cancel()
        }.create().show()
    }

}
