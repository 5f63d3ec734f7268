/*
 * Feeds a pager one new OnboardFragment for each entry in pages, handing the fragment its Onboard
 * before the pager gets it.
 */
package sic.software.utastationsfinder.ui.fragments.onboard.components

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sic.software.utastationsfinder.ui.fragments.onboard.OnboardFragment

@Suppress("DEPRECATION")
class OnboardPagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<Onboard>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // A new fragment is built on every call, and position must lie within pages or the list
        // lookup throws.
        return OnboardFragment().also { it.onboard = pages[position] }
    }

    override fun getCount(): Int {
        return pages.size
    }
}
