/*
 * Shows a dialog offering other location choices, with texts that follow the app's current
 * localization. Views are bound once the activity exists. The shared view model's localization
 * LiveData is observed from onStart to onStop, so every update rewrites all four texts. onResume
 * wires the buttons, and each one only cancels the dialog.
 */
package sic.software.utastationsfinder.ui.dialogs.alternate_location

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

class AlternateLocationDialog: BaseDialog() {
    private lateinit var alternateLocationBody: TextView
    private lateinit var alternateLocationLastKnownButton: Button
    private lateinit var alternateLocationKleinostheimButton: Button
    private lateinit var alternateLocationCancelButton: Button

    /**
     * The emitted string is ignored. Any emission just re-reads all four keys through localized,
     * so the texts switch as soon as the localization changes.
     */
    private val localizationObserver = Observer<String> {
        alternateLocationBody.text = localized("STR_LOCATION_ACCESS_SETTINGS_NOTICE_SECOND")
        alternateLocationLastKnownButton.text = localized("STR_LOCATION_LAST_VISIBLE")
        alternateLocationKleinostheimButton.text = localized("STR_LOCATION_KLEINOSTHEIM")
        alternateLocationCancelButton.text = localized("STR_BUTTON_CANCEL")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_alternate_location, container, false)
    }

    /**
     * These lateinit fields must be assigned here, before onStart, because the observer and
     * onResume read them. If view is null they stay unset and the first access throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.run {
            alternateLocationBody = findViewById(R.id.alternateLocationBody)
            alternateLocationLastKnownButton = findViewById(R.id.alternateLocationLastKnownButton)
            alternateLocationKleinostheimButton = findViewById(R.id.alternateLocationKleinostheimButton)
            alternateLocationCancelButton = findViewById(R.id.alternateLocationCancelButton)
        }
    }

    override fun onStart() {
        super.onStart()
        // The observer is tied to this dialog's lifecycle. LiveData delivers its current value
        // once it becomes active, so the texts are filled on the first start without waiting for a
        // change.
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        // The last-known choice is offered only when a user location exists. This branch never
        // hides the button, so it keeps whatever visibility the layout or an earlier resume gave
        // it.
        if (viewModel.userLocation.value != null) {
            alternateLocationLastKnownButton.visibility = View.VISIBLE
            alternateLocationLastKnownButton.setOnClickListener { dialog?.cancel() }
        }
        alternateLocationKleinostheimButton.setOnClickListener { dialog?.cancel() }
        alternateLocationCancelButton.setOnClickListener { dialog?.cancel() }
    }

    override fun onStop() {
        // The observer is removed before super.onStop so no update reaches the views after the
        // dialog stops. onStart adds it again on the next start.
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    companion object {
        fun create(): AlternateLocationDialog {
            return AlternateLocationDialog()
        }
    }
}
