/*
 * Shows search results as a list that can be sorted by price or distance using two tabs. Views are
 * bound in onViewCreated. Each onResume installs a fresh ListAdapter and subscribes to the view
 * model's search results, pushing each result's station items into the current adapter. onPause
 * disposes that subscription, so results arrive only while the fragment is resumed. Tab clicks
 * restyle the tabs and switch the adapter's sort mode, and back presses and item actions go to
 * callbacks set by the owner.
 */
package sic.software.utastationsfinder.ui.fragments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.list.components.ListAdapter
import sic.software.utastationsfinder.ui.fragments.list.components.SortMode
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import timber.log.Timber

class ListFragment : BaseFragment() {

    private lateinit var listRecyclerView: RecyclerView
    private lateinit var priceTab: TextView
    private lateinit var distanceTab: TextView

    private var searchDisposable: Disposable? = null

    /**
     * Defaults are no-ops, so the fragment works without an owner. These two are read when
     * onResume builds the adapter, so a callback assigned later reaches the list only after the
     * next resume.
     */
    var onStationSelected: (station: StationClusterItem) -> Unit = {}
    var onOpenMap: (station: StationClusterItem) -> Unit = {}
    var onListBackPressed: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listRecyclerView = view.findViewById(R.id.listRecyclerView)
        priceTab = view.findViewById<TextView>(R.id.priceTab).apply {
            setOnClickListener {
                priceSelected()
            }
        }
        distanceTab = view.findViewById<TextView>(R.id.distanceTab).apply {
            setOnClickListener {
                distanceSelected()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The view keeps its divider across resumes, so only the first resume adds it.
        if (listRecyclerView.itemDecorationCount == 0) listRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // A new adapter on every resume keeps the sort mode of the one before, which the tab
        // styling shows; the first one sorts by PRICE.
        listRecyclerView.adapter = ListAdapter((listRecyclerView.adapter as? ListAdapter)?.sortMode ?: SortMode.PRICE, onStationSelected, onOpenMap)

        // The subscription is stored so onPause can dispose it; otherwise each resume would add
        // another live subscriber. The adapter is looked up on every emission rather than
        // captured, and errors are only logged.
        searchDisposable = viewModel.searchResultObserver.subscribe({ searchResults: SearchResult ->
            val adapter = listRecyclerView.adapter as? ListAdapter
            adapter?.stationClusterItems = searchResults.stationClusterItems
        },{ e -> Timber.e(e)})
    }

    /**
     * Clearing the field after disposing means a second pause without a resume in between does
     * nothing.
     */
    override fun onPause() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onPause()
    }

    /**
     * Back handling is delegated entirely to the owner's callback.
     */
    override fun onBackPressed() {
        onListBackPressed.invoke()
    }

    /**
     * This needs the tabs bound by onViewCreated, since they are lateinit.
     */
    override fun localize() {
        super.localize()
        priceTab.text = localized("STR_BUTTON_SEARCH_SORT_PRICE")
        distanceTab.text = localized("STR_BUTTON_SEARCH_SORT_DISTANCE")
    }

    private fun priceSelected() {
        val adapter = listRecyclerView.adapter as? ListAdapter
        // This acts only when switching away from DISTANCE, so tapping the already selected price
        // tab, or having no adapter, changes nothing. For example, with sortMode DISTANCE, tapping
        // price turns the price tab white on the selected background, returns the distance tab to
        // the plain style, and re-sorts by PRICE.
        if (adapter?.sortMode == SortMode.DISTANCE) {
            priceTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            priceTab.setBackgroundResource(R.drawable.drawable_tab_selected)

            distanceTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            distanceTab.setBackgroundResource(R.drawable.drawable_tab_background)

            (listRecyclerView.adapter as? ListAdapter)?.let {
                it.newSortMode(SortMode.PRICE)
            }
        }
    }

    private fun distanceSelected() {
        val adapter = listRecyclerView.adapter as? ListAdapter
        // This mirrors priceSelected: only a switch from PRICE highlights the distance tab, and
        // then the adapter re-sorts by DISTANCE.
        if (adapter?.sortMode == SortMode.PRICE) {
            distanceTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            distanceTab.setBackgroundResource(R.drawable.drawable_tab_selected)

            priceTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            priceTab.setBackgroundResource(R.drawable.drawable_tab_background)

            (listRecyclerView.adapter as? ListAdapter)?.let {
                it.newSortMode(SortMode.DISTANCE)
            }
        }
    }
}
