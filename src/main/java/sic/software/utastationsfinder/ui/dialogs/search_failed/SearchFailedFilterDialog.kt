/*
 * Shows a warning when a search fails while filters are active. Views are bound in
 * onActivityCreated, and every text is filled by an observer that lives from onStart to onStop and
 * reruns whenever the localization changes. The OK button forwards the choice to the target
 * fragment, if that fragment implements SearchFailedDialogListener, and then closes the dialog.
 */
package sic.software.utastationsfinder.ui.dialogs.search_failed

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
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

/**
 * A Dialog used to display every time the search if failed, if some filter is activated.
 *
 * @constructor Create an empty SearchFailedFilterDialog.
 */
class SearchFailedFilterDialog : BaseDialog() {

    companion object {
        /**
         * Creates a new instance of this class.
         *
         * @return New created instance of SearchFailedFilterDialog
         */
        fun dialog(targetFragment: BaseFragment? = null) = SearchFailedFilterDialog()
            .let {
                // The target fragment is optional; without it, OK only closes the dialog.
                if (targetFragment != null) {
                    it.setTargetFragment(targetFragment, 0)
                }
                it
            }
    }

    private lateinit var warningTitleTextView: TextView
    private lateinit var warningLabelTextView: TextView
    private lateinit var filterNoticeTextView: TextView
    private lateinit var okButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_search_failed_with_filter, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Not cancelable, so the dialog closes only through the OK button.
        dialog?.setCancelable(false)
        view?.let {
            warningTitleTextView = it.findViewById(R.id.warningTitleTextView)
            warningLabelTextView = it.findViewById(R.id.warningLabelTextView)
            filterNoticeTextView = it.findViewById(R.id.filterNoticeTextView)
            okButton = it.findViewById(R.id.okButton)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removal in onStop, so the views are updated only while the dialog is
        // started.
        viewModel.lastUpdateLocalization.observe(this, localizationObserver)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, after the views are bound; with no listener target, the cast yields
        // null and only cancel runs.
        okButton.setOnClickListener {
            // Call target function.
            (targetFragment as? SearchFailedDialogListener)?.onAccept()
            dialog?.cancel()
        }
    }

    override fun onStop() {
        viewModel.lastUpdateLocalization.removeObserver(localizationObserver)
        super.onStop()
    }

    /**
     * The emitted value is ignored; it only triggers a reread of every localized string.
     */
    private val localizationObserver = Observer<String> {
        warningTitleTextView.text = localized("STR_SEARCH_FAILED_WARNING_TITLE")
        warningLabelTextView.text = localized("STR_SEARCH_FAILED_WARNING_LABEL")
        // Joins brand, feature and type filters, localizes each, and drops duplicate names: two
        // filters that localize to the same name appear once. With no filters, the notice is
        // hidden and its text is empty.
        val filterNotice = Repository.sharedInstance
            .let { it.filterBrands() + it.filterFeatures() + it.filterTypes() }
            .map { localized(it.localizationId) }
            .distinct()
            .takeIf { it.isNotEmpty() }
            ?.let {
                filterNoticeTextView.visibility = View.VISIBLE
                String.format(localized("STR_SEARCH_FAILED_FILTER_NOTICE"), it.joinToString())
            }
            ?: run {
                filterNoticeTextView.visibility = View.GONE
                ""
            }
        filterNoticeTextView.text = filterNotice
        okButton.text = localized("STR_OK")
    }
}
