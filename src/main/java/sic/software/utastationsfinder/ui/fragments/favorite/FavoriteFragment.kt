/*
 * Shows the saved favorite stations, radius searches and routes in one list, and starts a search
 * when one of them is tapped. Views are looked up in onViewCreated and onActivityCreated. onResume
 * builds a fresh FavoriteAdapter and attaches three LiveData observers that push each list into
 * it, and onPause removes them, so updates only arrive while the fragment is resumed. A tapped
 * favorite comes back as a Search and goes to viewModel.startSearch, and the adapter also reports
 * whether any favorites exist, which switches between the list and the empty text.
 */
package sic.software.utastationsfinder.ui.fragments.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.favorite.components.FavoriteAdapter

class FavoriteFragment : BaseFragment() {

    private lateinit var emptyTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleTextView: TextView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTextView = view.findViewById(R.id.favoriteTitle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.apply {
            // onResume, toggleList and localize rely on these lateinit fields being assigned here,
            // before the fragment resumes.
            recyclerView = findViewById(R.id.id_recycler_view_favorites)
            emptyTextView = findViewById(R.id.id_text_view_favorites_empty)
        }
    }

    override fun onResume() {
        super.onResume()

        // A new adapter is built on every resume and starts with empty lists; the observers
        // attached below refill it when LiveData delivers its current values.
        recyclerView.adapter =
                FavoriteAdapter(
                        { search ->
                            viewModel.startSearch(search)
                                    .subscribe(
                                            { searchResult ->
                                                if (searchResult.stationClusterItems.isEmpty()) {
                                                    // No stations matched, so the fragment stays open
                                                    // and shows a failure dialog instead of returning.
                                                    showDialog(
                                                            SearchFailedFilterDialog.dialog(
                                                                    this
                                                            )
                                                    )
                                                } else {
                                                    // A non-empty result goes back to the previous
                                                    // screen, and so does an error in the callback
                                                    // below.
                                                    popBack()
                                                }
                                            },
                                            { error -> popBack() }
                                    )
                        },
                        { visibility: Boolean -> toggleList(visibility) }
                )
        // The observers are kept in fields so that onPause can remove these same instances.
        viewModel.favoriteRadius.observe(this, this.favoriteRadiusObserver)
        viewModel.favoriteRoutes.observe(this, this.favoriteRouteObserver)
        viewModel.favoriteStations.observe(this, this.favoriteStationObserver)
    }

    override fun onPause() {
        viewModel.favoriteRadius.removeObserver(this.favoriteRadiusObserver)
        viewModel.favoriteRoutes.removeObserver(this.favoriteRouteObserver)
        viewModel.favoriteStations.removeObserver(this.favoriteStationObserver)
        super.onPause()
    }

    override fun localize() {
        super.localize()

        titleTextView.text = localized("STR_TITLE_FAVORITES")
        emptyTextView.text = localized("STR_NO_FAVORITES")
    }

    /* PRIVATE */

    private fun toggleList(visibility: Boolean) {
        // Exactly one of the list and the empty text is visible at a time.
        if (visibility) {
            recyclerView.visibility = View.VISIBLE
            emptyTextView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Each observer fetches the current adapter and does nothing if it isn't a FavoriteAdapter.
     * Assigning a list runs the adapter's setter, which updates visibility and redraws the list.
     */
    private val favoriteStationObserver: Observer<List<Station>> = Observer { stationList ->
        val adapter = recyclerView.adapter as? FavoriteAdapter
        adapter?.stations = stationList
    }
    private val favoriteRadiusObserver: Observer<List<FavoriteRadius>> = Observer { radiusList ->
        val adapter = recyclerView.adapter as? FavoriteAdapter
        adapter?.radius = radiusList
    }
    private val favoriteRouteObserver: Observer<List<FavoriteRoute>> = Observer { routeList ->
        val adapter = recyclerView.adapter as? FavoriteAdapter
        adapter?.routes = routeList
    }
}
