/*
 * Shows a dialog that asks the target fragment to select or unselect all entries of one filter,
 * with a cancel option. The filter key travels through fragment arguments from the factory to
 * onCreate. onActivityCreated binds five views, and an observer registered in onStart and removed
 * in onStop fills their texts, including the filter key as message. Click handlers set in onResume
 * report true or false through FilterSelectListener and then cancel the dialog. Unlike the reset
 * dialog, it stays cancelable.
 */
package sic.software.utastationsfinder.ui.dialogs.filter_select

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

class FilterSelectionDialog: BaseDialog() {

    companion object {
        /**
         * Stores filterType under "filter_selection_message", which onCreate reads back, and makes
         * the caller the target fragment that receives the result.
         */
        fun dialog(
            targetFragment: BaseFragment,
            filterType: String
        ): FilterSelectionDialog {
            return FilterSelectionDialog().apply {
                arguments = Bundle().apply {
                    putString("filter_selection_message", filterType)
                }
                setTargetFragment(targetFragment, 0)
            }
        }
    }

    private lateinit var filterType: String

    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var neutralButton: Button

    private val localizationObserver: Observer<String> = Observer {
        titleTextView.text = "STR_FILTER_SELECT".localized()
        // filterType is passed to localized() as its own key, unlike the fixed keys around it.
        messageTextView.text = filterType.localized()
        positiveButton.text = "STR_FILTER_SELECT_ALL".localized()
        negativeButton.text = "STR_FILTER_UNSELECT_ALL".localized()
        neutralButton.text = "STR_BUTTON_CANCEL".localized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields an empty string. With no arguments at all, the dialog dismisses
        // itself and filterType is never assigned.
        arguments?.let { bundle ->
            filterType = bundle.getString("filter_selection_message", "")
        }
        if (arguments == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_filter_selection, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { dialogView ->
            titleTextView = dialogView.findViewById(R.id.id_text_view_dialog_select_title)
            messageTextView = dialogView.findViewById(R.id.id_text_view_dialog_select_message)
            positiveButton = dialogView.findViewById(R.id.id_button_dialog_select_positive)
            negativeButton = dialogView.findViewById(R.id.id_button_dialog_select_negative)
            neutralButton = dialogView.findViewById(R.id.id_button_dialog_select_neutral)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart and is undone in onStop, texts update only while the dialog
        // is started, and fragment lifecycle order puts this after the views are bound.
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        positiveButton.setOnClickListener {
            (targetFragment as? FilterSelectListener)?.onFilterSelect(true)
            dialog?.cancel()
        }
        negativeButton.setOnClickListener {
            (targetFragment as? FilterSelectListener)?.onFilterSelect(false)
            dialog?.cancel()
        }
        // Closes without any callback.
        neutralButton.setOnClickListener {
            dialog?.cancel()
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }
}
