/*
 * Runs the main screen end to end under Robolectric. Each test seeds the geocoder's shared place
 * table, localization rows or stored prices, starts the main activity through the splash path with
 * startMain, and then taps views and waits with idleUntil until the screen shows the expected
 * state. The first test covers the banner, the cheapest and closest markers and the favourite
 * star. The second covers the list page's two sort orders, the details panel and the way back to
 * the map. The third covers the location dialog. Prices are written before each search because the
 * search result reads them from the database.
 */
package sic.software.utastationsfinder

import android.Manifest
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Localization
import sic.software.utastationsfinder.ui.dialogs.location_access.LocationAccessDialog
import sic.software.utastationsfinder.ui.fragments.favorite.FavoriteFragment
import sic.software.utastationsfinder.ui.fragments.home.HomeFragment
import sic.software.utastationsfinder.ui.views.SearchView

/**
 * The h900dp qualifier gives every test a screen 900 dp high. rows() and visibleTexts drop views
 * without a global visible rect, so this height decides which rows the assertions can see.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MapListTest {

    @Test
    fun mapPage_showsBannerAndSearch_marksCheapestAndClosest_andItsStarSavesTheSearchAsFavourite() {
        // The geocoder shadow answers by case-insensitive prefix match on this map, so the text
        // typed into the search field resolves to these coordinates.
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        // The two banner texts are inserted before the activity starts, and the next lines expect
        // the banner to be visible straight after the start.
        App.database.localizationDao().insertLocalizations(listOf(
            Localization("STR_AD_BANNER_IMAGE_URL", "https://ads.example/banner.png", "en"),
            Localization("STR_AD_DISPLAY_URL", "https://ads.example/offer", "en")))
        val main = startMain()
        val banner = main.findViewById<ImageView>(R.id.id_image_view_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        // The click starts an activity carrying the display text, not the image text, as its data.
        // nextStartedActivity hands back that intent without launching anything.
        assertEquals("https://ads.example/offer", shadowOf(main).nextStartedActivity.dataString)

        // Prices are keyed by station id. 100102 gets the lowest price, 1.599, which is the
        // station the assertion below expects marked cheapest.
        writePrices(100101L to 1.659f, 100102L to 1.599f, 100105L to 1.699f)
        main.searchPlace("Würzburg")
        // The radius label reads "place - radius km" only once the result has reached the home
        // screen, so waiting on it makes result() read this search and not an earlier one.
        idleUntil { main.text(R.id.id_text_view_radius_station) == "Würzburg - 5 km" }
        val items = main.result().stationClusterItems
        // Comparing whole lists also fails if more than one item carries the flag, so each marker
        // must appear exactly once.
        assertEquals(listOf(100102L), items.filter { it.isCheapest }.map { it.station.id })
        assertEquals(listOf(100105L), items.filter { it.isClosest }.map { it.station.id })

        // the star saves the search; the favourites button shows it, and back on the map the star is filled
        val star = main.findViewById<SearchView>(R.id.searchView).findViewById<ImageView>(R.id.id_image_view_favorite)
        star.performClick()
        main.findViewById<View>(R.id.id_floating_action_button_favorites).performClick()
        idleUntil { main.page() is FavoriteFragment }
        val favourites = main.findViewById<RecyclerView>(R.id.id_recycler_view_favorites)
        // Two rows are expected: a "Search" header and the saved search, whose row joins the place
        // name and the radius.
        idleUntil { rows(favourites).size == 2 }
        assertEquals(listOf("Search", "Würzburg 5 km"), rows(favourites))
        // Going back rebuilds the map page, so the search view and its star are looked up again
        // instead of reusing star.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.page() is HomeFragment && main.findViewById<View>(R.id.searchView) != null }
        // The lambda finds the star again on every check because the view can be replaced while
        // idleUntil runs the looper. createdFromResId tells which drawable resource the image came
        // from.
        val filled = { shadowOf(main.findViewById<SearchView>(R.id.searchView).findViewById<ImageView>(R.id.id_image_view_favorite).drawable).createdFromResId }
        idleUntil { filled() == R.drawable.ic_star_filled }

        // a second tap removes it again
        main.findViewById<SearchView>(R.id.searchView).findViewById<ImageView>(R.id.id_image_view_favorite).performClick()
        // After the second tap, the favourites page is opened again to check that the saved search
        // is gone.
        main.findViewById<View>(R.id.id_floating_action_button_favorites).performClick()
        idleUntil { main.page() is FavoriteFragment }
        // isShown holds only if the empty label and all its ancestors are visible, so this waits
        // for the list to hold no favourites.
        idleUntil { main.findViewById<View>(R.id.id_text_view_favorites_empty).isShown }
    }

    @Test
    fun listPage_sortsByPriceAndByDistance_aTapOpensTheDetails_andTheMapButtonGoesBackToTheMap() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        // Prices go in after startMain but before the search, so the result built for Würzburg
        // sees them.
        writePrices(100101L to 1.659f, 100102L to 1.599f, 100105L to 1.699f)
        main.searchPlace("Würzburg")
        main.findViewById<View>(R.id.mapListToggleImageView).performClick()
        idleUntil { main.findViewById<View>(R.id.listRecyclerView) != null }
        val list = main.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The test waits for more than four rows, so the take(3) and take(2) below read rows that
        // are already laid out. The price order follows the written prices ascending: 1.599, then
        // 1.659, then 1.699.
        idleUntil { list.childCount > 4 }
        assertEquals(listOf("Avia Autohof Würzburg-Ost", "Esso Würzburg-Heidingsfeld", "Aral Nürnberger Straße"), titles(list).take(3))
        assertTrue(rows(list)[0].contains("1.599 EUR/l Gross"))

        main.findViewById<View>(R.id.distanceTab).performClick()
        idleUntil { titles(list).first() == "Aral Nürnberger Straße" }
        // Each row is cut before " 1.699" and then before " EUR", leaving the name and distance.
        // substringBefore keeps the whole string when the delimiter is absent, so rows with either
        // ending reduce the same way.
        assertEquals(listOf("Aral Nürnberger Straße 1.5 km", "Shell Mergentheimer Straße 1.6 km"), rows(list).take(2).map { it.substringBefore(" 1.699").substringBefore(" EUR") })
        // switching apps and back keeps the order the tab shows, with one divider
        lifecycle(main).pause().resume()
        idleUntil { list.childCount > 4 }
        assertEquals("Aral Nürnberger Straße", titles(list).first())
        // A single item decoration shows that resuming did not add a second divider.
        assertEquals(1, list.itemDecorationCount)

        val panel = main.findViewById<SlidingUpPanelLayout>(R.id.slideUpPanel)
        tapRow(list, "Shell Mergentheimer Straße")
        // The panel settles only while frames run, so slide advances 30 frames of 20 ms before the
        // state is read.
        slide(panel)
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
        assertEquals("Shell Mergentheimer Straße", main.text(R.id.id_text_view_petrol_station_title))

        // After the distance sort, the first row is the nearest station, so its map button should
        // show that station's details on the map page.
        list.getChildAt(0).findViewById<View>(R.id.mapImageButton).performClick()
        // Page 0 of the view pager is the map; the title check that follows shows the details
        // switched to the tapped row's station.
        idleUntil { main.findViewById<ViewPager2>(R.id.viewPager).currentItem == 0 }
        assertEquals("Aral Nürnberger Straße", main.text(R.id.id_text_view_petrol_station_title))
        assertFalse(main.isFinishing)
    }

    @Test
    fun withLocationAllowed_butNoLocationService_theLocationAccessDialogShows_andOkClosesIt() {
        // Both location permissions are granted on the application's shadow before the start, so
        // the app gets past the permission check and reaches the missing location service.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = startMain()
        // dialogs() walks nested fragment managers and keeps only dialog fragments whose dialog is
        // showing.
        idleUntil { dialogs(main).any { it is LocationAccessDialog } }
        val dialog = dialogs(main).first { it is LocationAccessDialog }.dialog!!
        idleUntil { (dialog.findViewById<TextView>(R.id.warningLabelTextView)).text == "Your location is not available." }
        dialog.findViewById<View>(R.id.okButton).performClick()
        // After OK, no showing dialog fragment of that type may remain at any depth.
        idleUntil { dialogs(main).none { it is LocationAccessDialog } }
    }
}
