/*
 * Shows the brand filter list and lets the user narrow it and change which brands are selected. A
 * search box narrows the adapter's rows, and tapping a row toggles that brand's stored selection.
 * A toolbar action opens a dialog that selects or clears every brand. Brands come from Repository
 * sorted by upper-cased localizationId, which keeps the adapter's alphabetic sections in order.
 * Any selection change sets viewModel.triggerSearch so a new search runs. The toolbar listener is
 * registered in onResume and removed in onPause, so it exists only while the fragment is resumed.
 */
package sic.software.utastationsfinder.ui.fragments.filter.brand

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectListener
import sic.software.utastationsfinder.ui.dialogs.filter_select.FilterSelectionDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.filter.brand.components.FilterBrandAdapter

class FilterBrandFragment: BaseFragment(), FilterSelectListener {

    private lateinit var brandsTitle: TextView
    private lateinit var searchEditText: EditText
    private lateinit var brandListView: ListView

    private lateinit var brandAdapter: FilterBrandAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter_brands, container, false)
        searchEditText = view.findViewById(R.id.id_edit_text_brands_search)
        brandListView = view.findViewById(R.id.id_list_view_brands)
        // The callback runs on every single-row toggle, before the toggle itself. The sort matters
        // because the adapter builds its letter sections from this order.
        brandAdapter = FilterBrandAdapter(
                            context,
                            brands = Repository.sharedInstance.displayBrands().sortedBy { it.localizationId.toUpperCase() }) {
            viewModel?.triggerSearch = true
        }

        brandListView.adapter = brandAdapter
        // The position is relative to the currently filtered rows, which is also what
        // toggleSingleSelection indexes.
        brandListView.setOnItemClickListener { _, _, position, _ ->
            brandAdapter.toggleSingleSelection(position)
        }

        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Clearing the box restores the full list directly instead of filtering by empty
                // text.
                when {
                    s.length > 0 -> brandAdapter.filter.filter(s)
                    else -> brandAdapter.resetFilter()
                }
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // localize writes to brandsTitle, so it needs this binding to have happened first.
        brandsTitle = view.findViewById(R.id.brandsTitle)
    }
    
    override fun onResume() {
        super.onResume()
        toolbarListener?.setFilterSelectionClickListener {
            // No dialog is shown when there is no fragment manager. The dialog reports its choice
            // back through onFilterSelect.
            fragmentManager?.let { manager ->
                FilterSelectionDialog.dialog(this, "STR_FILTER_BRANDS_SELECT_ALERT").show(manager, "")
            }
        }
    }

    override fun onPause() {
        toolbarListener?.removeFilterSelectionClickListener()
        super.onPause()
    }

    override fun localize() {
        super.localize()
        brandsTitle.text = localized("STR_MAINSETTING_BRANDS")
        searchEditText.hint = localized("STR_SEARCH")
    }

    override fun onFilterSelect(select: Boolean) {
        viewModel?.triggerSearch = true
        // This applies to every brand, including ones hidden by the current search.
        brandAdapter.setAllSelection(select)
    }
}
