/*
 * Supplies a two-page pager in which page 0 is a map fragment and page 1 is a list fragment. The
 * constructor takes every callback once and hands each one to the fragment that raises it. The
 * hosting fragment therefore gets map and list events without holding references to those
 * fragments.
 */
package sic.software.utastationsfinder.ui.fragments.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import sic.software.utastationsfinder.ui.fragments.list.ListFragment
import sic.software.utastationsfinder.ui.fragments.map.MapFragment
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem

class HomeAdapter(fragment: Fragment,
                  private val onSearchTappedListener: () -> Unit,
                  private val onFavoriteTappedListener: () -> Unit,
                  private val onStationTappedListener: (StationClusterItem) -> Unit,
                  private val onClusterTappedListener: (List<StationClusterItem>) -> Unit,
                  private val onAdBannerTappedListener: (String) -> Unit,
                  private val onStationSelectedListener: (station: StationClusterItem) -> Unit,
                  private val onOpenMapListener: (station: StationClusterItem) -> Unit,
                  private val onListBackPressedListener: () -> Unit
                  ) : FragmentStateAdapter(fragment) {

    /**
     * The count is fixed at two pages, matching the two branches of createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 gets the list, so position 1 and any out-of-range value both
        // produce a ListFragment. The callbacks are assigned before the new fragment is returned
        // to the pager.
        return if (position == 0) {
            MapFragment().apply {
                onSearchTapped = onSearchTappedListener
                onFavoriteTapped = onFavoriteTappedListener
                onStationTapped = onStationTappedListener
                onClusterTapped = onClusterTappedListener
                onAdBannerTapped = onAdBannerTappedListener
            }
        } else {
            ListFragment().apply {
                this.onStationSelected = onStationSelectedListener
                this.onOpenMap = onOpenMapListener
                this.onListBackPressed = onListBackPressedListener
            }
        }
    }
}
