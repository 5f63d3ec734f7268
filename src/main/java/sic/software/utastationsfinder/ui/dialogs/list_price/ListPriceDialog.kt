/*
 * Shows a notice that cannot be cancelled, so its OK button is the way to close it; if the
 * checkbox is ticked at that moment, App.preferences.showListPrice is set to false before the
 * dialog closes. Views are found in onActivityCreated, the localization observer runs from onStart
 * to onStop, and the click listener is set in onResume, so view lookup must come before the first
 * observer call. Each emission of viewModel.lastUpdateLocalization rewrites all three texts and
 * ignores the emitted string itself.
 */
package sic.software.utastationsfinder.ui.dialogs.list_price

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.BaseDialog

/**
 * This dialog shows the list price notice,
 * which the user can choose not to be shown again.
 */
class ListPriceDialog : BaseDialog() {

    /**
     * Assigned in onActivityCreated; the localization observer and the OK click listener both read
     * them, so both depend on that call having run first.
     */
    private lateinit var listPriceNotice: TextView
    private lateinit var listPricePreventNotice: CheckBox
    private lateinit var listPriceOkButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_list_price_notice, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // prevent to cancel the dialog
        this.dialog?.setCancelable(false)

        this.view?.run {
            listPriceNotice = findViewById(R.id.listPriceNotice)
            listPricePreventNotice = findViewById(R.id.listPricePreventNotice)
            listPriceOkButton = findViewById(R.id.listPriceOkButton)
        }

        // make checkbox green once it gets selected
        val colorStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        // Colors pair by index with colorStates, and the first row whose states match wins: an
        // unchecked box fails state_checked, matches the negated first row and gets
        // colorPrimaryDark, while a checked box skips that row and gets colorGreen.
        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
            ContextCompat.getColor(requireContext(), R.color.colorGreen)
        )
        val checkBoxColorList = ColorStateList(colorStates, colors)
        listPricePreventNotice.buttonTintList = checkBoxColorList
    }

    override fun onStart() {
        super.onStart()
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    /**
     * Set the listeners.
     *
     * Note: Only 'listPriceOk' listener is provided, no listener is needed
     * because the dialog prevents to be cancelled.
     */
    override fun onResume() {
        super.onResume()

        listPriceOkButton.setOnClickListener {
            // save only if user prevents showing the notice again
            if(listPricePreventNotice.isChecked) {
                // When the box is unticked nothing is written, so whatever value is already stored
                // stays unchanged.
                App.preferences.showListPrice = false
            }
            dialog?.cancel()
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    private val localizationObserver = Observer<String> {
        listPriceNotice.text = localized("STR_LIST_PRICE_POP_UP_MESSAGE")
        listPricePreventNotice.text = localized("STR_LIST_PRICE_POP_UP_PREVENT_SHOWING")
        listPriceOkButton.text = localized("STR_OK")
    }

    companion object {
        fun create() = ListPriceDialog()
    }
}
