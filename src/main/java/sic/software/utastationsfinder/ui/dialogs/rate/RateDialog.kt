package sic.software.utastationsfinder.ui.dialogs.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import java.util.Calendar
import java.util.Date
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.ui.dialogs.BaseDialog

/**
 * A Dialog used to ask the user, wants to rate the [App].
 *
 * @constructor Create an empty RateDialog.
 */
class RateDialog : BaseDialog() {

    companion object {
        /**
         * Creates a new instance of this class.
         *
         * @return New created instance of RateDialog
         */
        fun dialog() = RateDialog()
    }

    private lateinit var rateNowButton: Button
    private lateinit var rateLaterButton: Button
    private lateinit var rateNeverButton: Button

    /**
     * The layout must contain the three rate buttons looked up in onActivityCreated, or
     * findViewById fails when assigning them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_rate, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Not cancelable, so back or an outside tap cannot close the dialog without one of the
        // three choices.
        dialog?.setCancelable(false)
        view?.let {
            rateNowButton = it.findViewById(R.id.rateNowButton)
            rateLaterButton = it.findViewById(R.id.rateLaterButton)
            rateNeverButton = it.findViewById(R.id.rateNeverButton)
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        // Listeners are set here rather than at creation, so they are set again on every resume;
        // each replaces the previous one.
        rateNowButton.setOnClickListener {
            // Save preference, and then open the store page.
            App.preferences.setRated(true)
            dialog?.cancel()
            // The market scheme opens the store app directly; if no activity handles it, the web
            // store page is opened instead.
            val uri = Uri.parse("market://details?id=${context?.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=${context?.packageName}")
                    )
                )
            }
        }
        rateLaterButton.setOnClickListener {
            // Postpone the rating request by ten days.
            App.preferences.setRequestRating(Calendar.getInstance()
                .apply {
                    // Starts from now: the stored request date has already passed, which is why
                    // the dialog shows.
                    time = Date()
                    // Adding 10 to DAY_OF_WEEK moves the date forward ten whole days, rolling over
                    // into later weeks as needed.
                    add(Calendar.DAY_OF_WEEK, 10)
                }.time)
            dialog?.cancel()
        }
        // Sets the same rated flag as rating now, so only the store page opening differs between
        // the two.
        rateNeverButton.setOnClickListener {
            // Save preference, so the dialog is not shown again.
            App.preferences.setRated(true)
            dialog?.cancel()
        }
    }
}
