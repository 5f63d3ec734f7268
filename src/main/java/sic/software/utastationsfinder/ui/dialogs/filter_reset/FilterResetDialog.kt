/*
 * Shows a non-cancelable confirmation dialog with a confirm and a cancel button, and reports a
 * confirmed reset to the fragment that opened it. The factory sets the caller as target fragment,
 * onActivityCreated binds the views, and an observer started in onStart and removed in onStop
 * fills the texts. Click handlers are attached in onResume. Both buttons cancel the dialog, but
 * only the positive one calls onFilterReset.
 */
package sic.software.utastationsfinder.ui.dialogs.filter_reset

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
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class FilterResetDialog: BaseDialog() {

    companion object {
        /**
         * Use this instead of the constructor, because the target fragment set here is the only
         * route by which a confirmation reaches FilterResetListener.
         */
        fun dialog(targetFragment: BaseFragment): FilterResetDialog {
            val filterResetDialog = FilterResetDialog()
            filterResetDialog.setTargetFragment(targetFragment, 0)
            return filterResetDialog
        }
    }

    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    /**
     * The emitted value is ignored, and each change of lastUpdateLocalization reapplies all four
     * texts, so the views must already be bound by onActivityCreated.
     */
    private val localizationObserver: Observer<String> = Observer {
        titleTextView.text = "STR_FILTER_RESET".localized()
        contentTextView.text = "STR_FILTER_RESET_ALERT".localized()
        positiveButton.text = "STR_FILTER_RESET_ALERT_CONFIRM".localized()
        negativeButton.text = "STR_BUTTON_CANCEL".localized()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_filter_reset, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops the back key from closing the dialog, so it closes only through its buttons.
        dialog?.setCancelable(false)
        view?.let { dialogView ->
            titleTextView = dialogView.findViewById(R.id.id_text_view_dialog_reset_title)
            contentTextView = dialogView.findViewById(R.id.id_text_view_dialog_reset_message)
            positiveButton = dialogView.findViewById(R.id.id_button_dialog_reset_positive)
            negativeButton = dialogView.findViewById(R.id.id_button_dialog_reset_neutral)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        positiveButton.setOnClickListener {
            (targetFragment as? FilterResetListener)?.onFilterReset()
            dialog?.cancel()
        }
        negativeButton.setOnClickListener {
            dialog?.cancel()
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }
}
