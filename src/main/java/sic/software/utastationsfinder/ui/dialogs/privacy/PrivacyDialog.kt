/*
 * Asks the user to allow or decline analytics in a dialog that cannot be cancelled, so one of its
 * two buttons must be pressed to close it. Each button passes its choice, true or false, to
 * Repository.sharedInstance.selectAnalytics and then cancels the dialog. Views are looked up in
 * onActivityCreated, the localization observer is attached in onStart and removed in onStop, and
 * listeners are set in onResume, with each emission rewriting all four texts.
 */
package sic.software.utastationsfinder.ui.dialogs.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.BaseDialog

/**
 * This dialog allows the user to activate or decline the analytics feature of the application.
 */
class PrivacyDialog : BaseDialog() {

    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_analytics, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without this, a back press or an outside touch would close the dialog with no call to
        // selectAnalytics.
        this.dialog?.setCancelable(false)

        this.view?.run {
            titleTextView = findViewById(R.id.id_text_view_dialog_reset_title)
            contentTextView = findViewById(R.id.id_text_view_dialog_reset_message)
            positiveButton = findViewById(R.id.id_button_dialog_reset_positive)
            negativeButton = findViewById(R.id.id_button_dialog_reset_neutral)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()

        // Listeners are replaced, not added, on each resume, so repeated resumes still record
        // exactly one choice per click.
        positiveButton.setOnClickListener {
            Repository.sharedInstance.selectAnalytics(true)
            dialog?.cancel()
        }

        negativeButton.setOnClickListener {
            Repository.sharedInstance.selectAnalytics(false)
            dialog?.cancel()
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    companion object {
        fun dialog() = PrivacyDialog()
    }

    /**
     * Ignores the emitted string and reads every text again through localized, so any update
     * notification refreshes the whole dialog.
     */
    private val localizationObserver = Observer<String> {
        titleTextView.text = localized("STR_ANALYTICS")
        contentTextView.text = localized("STR_ANALYTICS_TEXT_EXPANDED")
        positiveButton.text = localized("STR_FILTER_ALLOW")
        negativeButton.text = localized("STR_FILTER_DECLINE")
    }
}
