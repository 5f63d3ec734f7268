/*
 * Runs the home screen: a side-menu drawer, a two-page ViewPager2 and a sliding-up panel that
 * shows station details. onViewCreated looks up the views and child fragments, then wires their
 * callbacks to the shared pager, panel, drawer and toggle-icon fields. These fields must be set
 * before any callback fires. Map and list events show a station or cluster in the panel. Side-menu
 * taps go through handleSideMenuEntry, which picks navigation, a mail or URL intent, or a dialog
 * from how many values the entry has.
 */
package sic.software.utastationsfinder.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.analytics.Analytics
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.utils.delocalized
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.dialogs.sidemenu.SideMenuDialog
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment
import sic.software.utastationsfinder.ui.fragments.detail.DetailFragment
import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem
import sic.software.utastationsfinder.ui.fragments.sidemenu.SideMenuFragment

class HomeFragment : BaseFragment() {
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var slideUpPanel: SlidingUpPanelLayout
    /**
     * Nullable because the lookup uses a safe cast, so every use goes through ?. and does nothing
     * when the fragment is absent.
     */
    private var detailsFragment: DetailFragment? = null
    private lateinit var mapListToggleImageView: ImageView
    private lateinit var filterImageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawer / side menu
        drawerLayout = view.findViewById(R.id.drawerLayout)
        // Filter
        filterImageView = view.findViewById(R.id.filterImageView)
        // Opens the filter screen through the base class's performNavigation wrapper.
        filterImageView.setOnClickListener {
            performNavigation {
                it.navigate(R.id.action_homeFragment_to_filterFragment)
            }
        }
        // List/Map toggle
        mapListToggleImageView = view.findViewById(R.id.mapListToggleImageView)
        // The icon and the pager page change together in switchMapList, so taps here keep them in
        // step.
        mapListToggleImageView.setOnClickListener {
            switchMapList()
        }
        // Side menu fragment
        (childFragmentManager.findFragmentById(R.id.sideMenuFragment) as? SideMenuFragment)?.apply {
            // Both side-menu callbacks route back into this fragment: closing toggles the drawer
            // and entry taps go to handleSideMenuEntry.
            onSideMenuCloseTapped = { toggleDrawer() }
            onSideMenuEntryTapped = { key, values, trackAnalytics ->
                handleSideMenuEntry(key, values, trackAnalytics)
            }
        }

        view.findViewById<ImageView>(R.id.sideMenuImageView).setOnClickListener {
            toggleDrawer()
        }

        // Details/slide up panel
        slideUpPanel = view.findViewById(R.id.slideUpPanel)
        // The panel starts hidden and only becomes COLLAPSED once a station or cluster is shown in
        // it.
        slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        // Details fragment
        detailsFragment = childFragmentManager.findFragmentById(R.id.detailsFragment) as? DetailFragment
        detailsFragment?.apply {
            onCloseTapped = {
                slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            }
            // Tapping the slide handle flips between COLLAPSED and EXPANDED. Any other state, such
            // as HIDDEN, is left alone, so the tap never reveals a hidden panel.
            onSlideTapped = {
                when (slideUpPanel.panelState) {
                    SlidingUpPanelLayout.PanelState.COLLAPSED ->
                        slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                    SlidingUpPanelLayout.PanelState.EXPANDED ->
                        slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    else -> {
                        // ignore
                    }
                }
            }
        }

        // Viewpager
        viewPager = view.findViewById(R.id.viewPager)
        // Swiping is turned off, so pages change only through switchMapList and the toggle icon
        // cannot fall out of step.
        viewPager.isUserInputEnabled = false

        viewPager.adapter = HomeAdapter(this,
            onSearchTappedListener = {
                performNavigation {
                    it.navigate(R.id.action_homeFragment_to_searchFragment)
                }
            },
            onFavoriteTappedListener = {
                performNavigation {
                    it.navigate(R.id.action_homeFragment_to_favoriteFragment)
                }
            },
            onStationTappedListener = { stationClusterItem: StationClusterItem ->
                slideUpPanel.panelHeight = resources.getDimensionPixelSize(
                    if (stationClusterItem.price != null) {
                        // The collapsed height is chosen before the panel is filled and collapsed:
                        // a station with a non-null price gets the taller size, so the price row
                        // fits.
                        R.dimen.detailsHeightWithPrice
                    } else {
                        R.dimen.detailsHeightNoPrice
                    }
                )

                detailsFragment?.singleStation(stationClusterItem)
                slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            },
            onClusterTappedListener = { stationList: List<StationClusterItem> ->
                detailsFragment?.stationList(stationList)
                slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            },
            onAdBannerTappedListener = { url: String ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            },
            onStationSelectedListener = { stationClusterItem: StationClusterItem ->
                slideUpPanel.panelHeight = resources.getDimensionPixelSize(
                    if (stationClusterItem.price != null) {
                        // Same height rule as a tapped station, so a station selected elsewhere
                        // opens the panel the same way.
                        R.dimen.detailsHeightWithPrice
                    } else {
                        R.dimen.detailsHeightNoPrice
                    }
                )

                detailsFragment?.singleStation(stationClusterItem)
                slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            },
            onOpenMapListener = { stationClusterItem: StationClusterItem ->
                slideUpPanel.panelHeight = resources.getDimensionPixelSize(
                    if (stationClusterItem.price != null) {
                        // Same height rule again; after filling the panel, switchMapList flips the
                        // pager to the other page.
                        R.dimen.detailsHeightWithPrice
                    } else {
                        R.dimen.detailsHeightNoPrice
                    }
                )

                detailsFragment?.singleStation(stationClusterItem)
                slideUpPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED

                switchMapList()
            },
            onListBackPressedListener = {
                if (viewPager.currentItem != 0) {
                    // Back on any page other than 0 returns to page 0 instead of leaving the
                    // screen; only page 0 passes back to onBackPressed.
                    switchMapList()
                } else {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * Checks the START drawer and does the opposite. The screen view is tracked only when opening,
     * not when closing.
     */
    fun toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            Analytics.trackScreen(Bundle().apply {
                putString("screenview", "Sidemenu")
            })
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    private fun switchMapList() {
        // Example: currentItem 0 sets ic_nav_map and moves to 1. Any other value sets ic_nav_list
        // and moves to 0.
        val nextItem = if (viewPager.currentItem == 0) {
            mapListToggleImageView.setImageResource(R.drawable.ic_nav_map)
            1
        } else {
            mapListToggleImageView.setImageResource(R.drawable.ic_nav_list)
            0
        }

        viewPager.setCurrentItem(nextItem)
    }

    /**
     * The menu entry is handled by how many values it has: none means a plain row, one means a
     * mail or URL link, and more than one opens a dialog. trackAnalytics defaults to true so
     * dialog re-entries can turn it off.
     */
    fun handleSideMenuEntry(key: String, values: ArrayList<String>, trackAnalytics: Boolean = true) {
        // An event is sent only when the caller asks for it and the repository allows analytics.
        // If delocalized() gives null, no event is sent.
        if (trackAnalytics && Repository.sharedInstance.isAnalyticsAllowed()) {
            key.delocalized()?.let { delocalized ->
                Analytics.trackEvent("Men\u00fceintrag_Gew\u00e4hlt",
                    Bundle().apply {
                        putString("Eintrag", delocalized)
                    }
                )
            }
        }

        // Deal with simple, non-value row
        if (values.isEmpty()) { // simple, non value row
            // Only the settings key navigates. Every other plain row just closes the drawers.
            when (key) {
                "STR_TITLE_SETTINGS" -> performNavigation {
                    it.navigate(R.id.action_homeFragment_to_settingsFragment)
                }
            }

            drawerLayout.closeDrawers()
        } else if (values.size == 1) {
            // A "#mail!" value names a group of localized strings. For example, "#mail!FOO" gives
            // infix "FOO", which reads FOO_RECEIVER, FOO_SUBJECT and FOO_BODY.
            if (values[0].startsWith("#mail!")) {
                val infix = values[0].removePrefix("#mail!")
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        // A lookup that returns its own key text is treated as missing, so that
                        // extra is left off the intent.
                        type = "message/rfc822"

                        "${infix}_RECEIVER".localized()
                            .takeIf { it != "${infix}_RECEIVER" }
                            ?.let { receiver ->
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
                            }
                        "${infix}_SUBJECT".localized()
                            .takeIf { it != "${infix}_SUBJECT" }
                            ?.let { subject ->
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                            }
                        "${infix}_BODY".localized()
                            .takeIf { it != "${infix}_BODY" }
                            ?.let { body ->
                                putExtra(Intent.EXTRA_TEXT, body as CharSequence)
                            }
                    }
                    // The chooser is titled with the localized entry key. Any exception from
                    // building or starting it is swallowed, so the tap then does nothing.
                    startActivity(
                        Intent.createChooser(
                            intent,
                            key.localized()
                        )
                    )
                } catch (exception: Exception) {
                    // nothing...
                }
            } else {
                // The link comes from the localized "<key>_URL" string and opens in a viewer.
                val url = "${key}_URL".localized()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else {
            // The dialog's callback is reset on SideMenuDialog itself before each show, so a
            // choice in the dialog loops back into this method with its own key and values.
            SideMenuDialog.onSideMenuEntryTapped = { key, values, trackAnalytics ->
                handleSideMenuEntry(key, values, trackAnalytics)
            }

            showDialog(SideMenuDialog.dialog(values))
        }
    }
}
