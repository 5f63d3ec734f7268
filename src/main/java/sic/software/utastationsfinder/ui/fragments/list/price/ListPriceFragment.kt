/*
 * Lists the view model's search results in a RecyclerView whose adapter is built with
 * SortMode.PRICE. The recycler view is found after the activity is created. Each resume replaces
 * the adapter and subscribes to searchResultObserver, writing every emitted result's cluster items
 * into the current adapter; each pause disposes that subscription. A row tap reaches the host
 * activity only if it implements ListFragmentListener, and the fragment then pops the back stack.
 */
package sic.software.utastationsfinder.ui.fragments.list.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.list.components.ListAdapter
import sic.software.utastationsfinder.ui.fragments.list.components.SortMode
import sic.software.utastationsfinder.ui.fragments.list.listener.ListFragmentListener
import timber.log.Timber

class ListPriceFragment : BaseFragment() {

    private lateinit var stationRecyclerView: RecyclerView
    /**
     * Lives from onResume to onPause and is nulled on pause, so a null value means no subscription
     * is active.
     */
    private var searchResultsObserver: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_sort, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the view inflated in onCreateView; onResume depends on this having run, since the
        // lateinit field is read there unchecked.
        view?.apply { stationRecyclerView = findViewById(R.id.id_recycler_view_list_sort) }
    }

    override fun onResume() {
        super.onResume()

        // Set up divider items; the view keeps them across resumes, so only the first resume adds one
        if (stationRecyclerView.itemDecorationCount == 0) stationRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Set up RecyclerView
        stationRecyclerView.adapter = ListAdapter(SortMode.PRICE, mapOpenListener = {},
                selectionListener = { stationClusterItem ->
                    (activity as? ListFragmentListener)?.onStationTapped(stationClusterItem)
                    activity?.supportFragmentManager?.popBackStack()
                })

        // Observe search result to update RecyclerView
        searchResultsObserver = viewModel.searchResultObserver.subscribe({
            // If the adapter is null or not a ListAdapter, the cast yields null and the emitted
            // items are dropped.
            val adapter = (stationRecyclerView.adapter as? ListAdapter)
            adapter?.stationClusterItems = it.stationClusterItems
        }, { error -> Timber.e(error) })

    }

    override fun onPause() {
        // Disposing before super.onPause stops updates to a paused list, and clearing the field
        // lets the next resume subscribe again cleanly.
        searchResultsObserver?.dispose()
        searchResultsObserver = null
        super.onPause()
    }

}
