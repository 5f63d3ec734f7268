/*
 * Shows a location access warning with localized texts and an OK button that first notifies the
 * host activity, if it implements LocationAccessListener, and then closes the dialog. Views are
 * found in onActivityCreated, the localization observer runs between onStart and onStop, and the
 * click listener is set in onResume. Each emission of viewModel.lastUpdateLocalization rewrites
 * all four texts regardless of the emitted string.
 */
package sic.software.utastationsfinder.ui.dialogs.location_access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.BaseDialog

/**
 * This dialog shows a warning about the location access ;
 *
 * once it is dismissed, the host activity is notified through [LocationAccessListener].
 */
class LocationAccessDialog : BaseDialog() {

    private lateinit var warningTitleTextView: TextView
    private lateinit var warningLabelTextView: TextView
    private lateinit var settingsNoticeTextView: TextView
    private lateinit var okButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_location_access, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.view?.run {
            warningTitleTextView = findViewById(R.id.warningTitleTextView)
            warningLabelTextView = findViewById(R.id.warningLabelTextView)
            settingsNoticeTextView = findViewById(R.id.settingsNoticeTextView)
            okButton = findViewById(R.id.okButton)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    /**
     * Set the listeners
     */
    override fun onResume() {
        super.onResume()

        okButton.setOnClickListener {
            (activity as? LocationAccessListener)?.onLocationAccessFinished()
            dialog?.cancel()
        }
    }

    override fun onStop() {
        // Removed before super.onStop to mirror the observe call in onStart, so each start/stop
        // cycle holds one registration and no text update reaches the views while the dialog is
        // stopped.
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    private val localizationObserver = Observer<String> {
        warningTitleTextView.text = localized("STR_LOCATION_ACCESS_WARNING_TITLE")
        warningLabelTextView.text = localized("STR_LOCATION_ACCESS_WARNING_LABEL")
        settingsNoticeTextView.text = localized("STR_LOCATION_ACCESS_SETTINGS_NOTICE")
        okButton.text = localized("STR_OK")
    }

    companion object {
        fun create() = LocationAccessDialog()
    }
}
