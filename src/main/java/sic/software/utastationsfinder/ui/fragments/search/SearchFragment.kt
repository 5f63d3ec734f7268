/*
 * Shows the search screen, where a title and two text tabs switch a ViewPager2 between the radius
 * and route search pages. onViewCreated binds the views, turns off swiping and installs
 * SearchAdapter, so tab clicks are the only way to change page. Each tab handler restyles both
 * tabs and moves the pager only when its page is not already showing.
 */
package sic.software.utastationsfinder.ui.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class SearchFragment : BaseFragment() {

    private lateinit var searchTitle: TextView
    private lateinit var radiusTab: TextView
    private lateinit var routeTab: TextView
    private lateinit var searchViewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        searchTitle = view.findViewById(R.id.searchTitle)
        searchViewPager = view.findViewById(R.id.searchViewPager)

        // Pages are switched only through the tabs, not by swiping
        searchViewPager.isUserInputEnabled = false
        // Passing this fragment ties the page fragments to its child fragment manager and
        // lifecycle.
        searchViewPager.adapter = SearchAdapter(this)

        radiusTab = view.findViewById(R.id.radiusTab)
        radiusTab.setOnClickListener { radiusSelected() }

        routeTab = view.findViewById(R.id.routeTab)
        routeTab.setOnClickListener { routeSelected() }
    }

    /**
     * Writes into the lateinit views, so running it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun localize() {
        super.localize()

        searchTitle.text = localized("STR_SEARCH")
        radiusTab.text = localized("STR_RADIUS")
        routeTab.text = localized("STR_BUTTON_ROUTE")
    }

    private fun radiusSelected() {
        // Repeated clicks on the current tab do nothing; the pager starts on page 0, so a first
        // radius click changes nothing either.
        if (searchViewPager.currentItem != 0) {
            radiusTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            radiusTab.setBackgroundResource(R.drawable.drawable_tab_selected)

            routeTab
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            routeTab.setBackgroundResource(R.drawable.drawable_tab_background)

            searchViewPager.currentItem = 0
        }
    }

    private fun routeSelected() {
        // Mirrors radiusSelected for page 1, and both must match SearchAdapter's position order.
        if (searchViewPager.currentItem != 1) {
            routeTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            routeTab.setBackgroundResource(R.drawable.drawable_tab_selected)

            radiusTab
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            radiusTab.setBackgroundResource(R.drawable.drawable_tab_background)

            searchViewPager.currentItem = 1
        }
    }
}
