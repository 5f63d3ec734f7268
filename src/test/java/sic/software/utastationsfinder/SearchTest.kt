/*
 * Drives the search page of the main activity on its radius and route tabs. Each test starts the
 * app, opens the search, types or taps, then checks the page it lands on and the result or label
 * shown there. A test that needs a place adds it to PlacesGeocoder.places before startMain. The
 * repository's shared instance holds the search radius from one search to the next, so a test that
 * changes it also changes what the following search and its label show.
 */
package sic.software.utastationsfinder

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.location.LocationProvider
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.search_failed.SearchFailedFilterDialog
import sic.software.utastationsfinder.ui.fragments.home.HomeFragment
import sic.software.utastationsfinder.ui.fragments.search.SearchFragment

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * The slider's progress counts kilometres: 12 becomes the label "12 km", 12000.0 metres in the
     * repository and "Würzburg - 12 km" on the home page. The test sets the progress and then
     * fires only onStopTrackingTouch, as the end of a drag.
     */
    @Test
    fun radiusSearch_byPlace_withTheSlidersRadius_isSavedAsRecent_andRunsAgainFromIt() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        main.openSearch()
        val slider = main.findViewById<SeekBar>(R.id.radiusSeekBar)
        slider.progress = 12
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        assertEquals("12 km", main.text(R.id.radiusTextView))

        // Only the prefix "Würz" is typed, yet the label checked below must name Würzburg.
        main.typeAndSearch("Würz")
        idleUntil { main.page() is HomeFragment && main.findViewById<View>(R.id.searchView) != null }
        assertEquals(12000.0, Repository.sharedInstance.searchRadiusMeters(), 0.0)
        // The ids are sorted before the compare, so the order of the cluster items does not
        // matter; the range holds the eleven ids 100101 to 100111.
        assertEquals((100101L..100111L).toList(), main.result().stationClusterItems.map { it.station.id }.sorted())
        idleUntil { main.text(R.id.id_text_view_radius_station) == "Würzburg - 12 km" }

        // the place is offered again as a recent search, and a tap on it searches there again
        Repository.sharedInstance.setSearchRadiusMeters(5000.0)
        // The radius was lowered to 5000 metres before the recent entry is tapped. The label
        // "Würzburg - 5 km" therefore shows that the repeated search takes the current radius, not
        // the 12 km it first ran with.
        main.openSearch()
        val recent = main.findViewById<RecyclerView>(R.id.radiusRecyclerView)
        // Only the one place searched before is listed.
        idleUntil { rows(recent) == listOf("Würzburg") }
        tapRow(recent, "Würzburg")
        idleUntil { main.page() is HomeFragment && main.findViewById<View>(R.id.searchView) != null }
        idleUntil { main.text(R.id.id_text_view_radius_station) == "Würzburg - 5 km" }
    }

    @Test
    fun radiusSearch_severalPlaces_areOffered_andAnUnknownPlaceIsReported() {
        PlacesGeocoder.places["Nürnberg"] = 49.45 to 11.08
        PlacesGeocoder.places["Nürnberg-Fischbach"] = 49.42 to 11.18
        val main = startMain()
        main.openSearch()
        main.typeAndSearch("Atlantis")
        // An unknown place opens a dialog instead of leaving the page; its text is read from
        // android.R.id.message, the message view of an AlertDialog.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("No station or place found.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        main.typeAndSearch("Nürn")
        val places = main.findViewById<RecyclerView>(R.id.radiusRecyclerView)
        // The two places that start with "Nürn" must be the first two rows, in this order; take(2)
        // lets further rows follow them.
        idleUntil { rows(places).take(2) == listOf("Nürnberg", "Nürnberg-Fischbach") }
        tapRow(places, "Nürnberg-Fischbach")
        idleUntil { main.page() is HomeFragment && main.findViewById<View>(R.id.searchView) != null }
        assertTrue(main.result().stationClusterItems.any { it.station.id == 100202L })
    }

    @Test
    fun radiusSearch_byStationNumber_matchesTheTypedPrefix() {
        val main = startMain()
        main.openSearch()
        // Typing digits without pressing search lists the stations whose number starts with them:
        // 10011 matches 100110 and 100111, each shown as number and name.
        main.findViewById<EditText>(R.id.radiusSearchEditText).setText("10011")
        val stations = main.findViewById<RecyclerView>(R.id.radiusRecyclerView)
        idleUntil { rows(stations) == listOf("100110 Volvo Truck Center Würzburg", "100111 Shell Mergentheimer Straße") }

        // tapRow is passed only the station number, not the whole row text.
        tapRow(stations, "100111")
        idleUntil { main.page() is HomeFragment && main.findViewById<View>(R.id.searchView) != null }
        assertEquals(listOf(100111L), main.result().stationClusterItems.map { it.station.id })
        // A search for a single station labels the result with the station's name alone, with no
        // radius as in the place searches.
        idleUntil { main.text(R.id.id_text_view_radius_station) == "Shell Mergentheimer Straße" }
    }

    @Test
    fun radiusSearch_atTheCurrentPosition_findingNothing_opensTheSearchFailedDialog() {
        val main = startMain()
        main.openSearch()
        // The host's location client gives no fix: the fallback position is handed to the app as its
        // location callback hands on a fix.
        main.viewModel.userLocation.value = LocationProvider(App.instance).fallbackLocation.run { LatLng(latitude, longitude) }
        val rows = main.findViewById<RecyclerView>(R.id.radiusRecyclerView)
        idleUntil { rows(rows) == listOf("Current location") }
        tapRow(rows, "Current location")
        // The search at the fallback position must find nothing: SearchFailedFilterDialog opens
        // and the page stays on SearchFragment instead of going home.
        idleUntil { dialogs(main).any { it is SearchFailedFilterDialog } }
        idleUntil { screen(main).contains("No stations found") }
        assertTrue(main.page() is SearchFragment)
    }

    @Test
    fun routeSearchPage_swapsTheFields_offersTheCurrentPosition_andListsRecentRoutes() {
        val main = startMain()
        // The route is stored before the search page opens, so the routes list already holds it.
        Repository.sharedInstance.recentRoute(RecentRoute("Würzburg - Nürnberg", "Würzburg", 49.79, 9.95, "Nürnberg", 49.45, 11.08, 1L))
        main.openSearch()
        main.findViewById<View>(R.id.routeTab).performClick()
        idleUntil { main.findViewById<View>(R.id.routesRecyclerView) != null }
        val routes = main.findViewById<RecyclerView>(R.id.routesRecyclerView)
        idleUntil { rows(routes) == listOf("Würzburg - Nürnberg") }

        val origin = main.findViewById<EditText>(R.id.originEditText)
        val destination = main.findViewById<EditText>(R.id.destinationEditText)
        origin.setText("Frankfurt")
        destination.setText("Würzburg")
        main.findViewById<View>(R.id.swapImageView).performClick()
        // The swap exchanges the two texts: Frankfurt and Würzburg become Würzburg and Frankfurt.
        assertEquals("Würzburg" to "Frankfurt", origin.text.toString() to destination.text.toString())

        // Once a position is known, "Current location" is listed above the recent routes.
        main.viewModel.userLocation.value = LatLng(49.79, 9.95)
        idleUntil { rows(routes) == listOf("Current location", "Würzburg - Nürnberg") }
        // The origin is emptied first, so the check below shows that the tap is what fills it.
        origin.setText("")
        tapRow(routes, "Current location")
        assertEquals("Current location", origin.text.toString())
    }
}
