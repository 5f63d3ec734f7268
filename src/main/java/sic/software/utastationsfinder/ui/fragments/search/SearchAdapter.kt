/*
 * Supplies the two search pages to a ViewPager2, with position 0 as the radius search and any
 * other position as the route search.
 */
package sic.software.utastationsfinder.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import sic.software.utastationsfinder.ui.fragments.search.radius.SearchRadiusFragment
import sic.software.utastationsfinder.ui.fragments.search.route.SearchRouteFragment

class SearchAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SearchRadiusFragment()
            else -> SearchRouteFragment()
        }
    }

    /**
     * Fixed at 2, so createFragment only ever sees positions 0 and 1.
     */
    override fun getItemCount() = 2
}
