/*
 * Robolectric test of the favourites screen. It stores one favourite station, one radius search
 * and one route. It then checks the rows the list shows under their section headers, and taps the
 * route and then the search to check that each reruns as a search of the right type with matching
 * header texts. openFavourites and tapFavourite each wait for the target page, so a tap only
 * happens once its screen is current.
 */
package sic.software.utastationsfinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.fragments.favorite.FavoriteFragment
import sic.software.utastationsfinder.ui.fragments.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class FavoritesTest {

    /**
     * Waits only for FavoriteFragment to become the page. The returned list may still be empty, so
     * callers wait for rows themselves.
     */
    private fun MainActivity2.openFavourites(): RecyclerView {
        findViewById<View>(R.id.id_floating_action_button_favorites).performClick()
        idleUntil { page() is FavoriteFragment }
        return findViewById(R.id.id_recycler_view_favorites)
    }

    private fun MainActivity2.tapFavourite(list: RecyclerView, text: String) {
        tapRow(list, text)
        // Waits for both the page switch and the home layout's searchView, so the rerun search
        // result can be read afterwards.
        idleUntil { page() is HomeFragment && findViewById<View>(R.id.searchView) != null }
    }

    @Test
    fun favourites_listStationsSearchesAndRoutes_andATapRunsThatSearchAgain() {
        val main = startMain()
        Repository.sharedInstance.toggleStationFavorite(100105, true)
        // a change of the price settings marks every stored price unknown (-1): the row shows no price
        Repository.sharedInstance.setPriceSettings(PriceSettings(fuelType = "E10"))
        // The radius is 5000.0 metres, which the row shows as "5 km".
        Repository.sharedInstance.insertFavorite(Search("Nürnberg", LatLng(49.45, 11.08), 5000.0))
        // Encoded the way Direction.decodedPolyline decodes it: a two-point line from the Würzburg
        // to the Nürnberg coordinates.
        val line = PolyUtil.encode(listOf(LatLng(49.79, 9.95), LatLng(49.45, 11.08)))
        // 110_000 and 3900 are read as metres and seconds. 3900 s = 65 min = 01 h 05 m and 110 000
        // m = 110 km, matching the text asserted below.
        App.database.favoriteRouteDao().insertFavorite(
            FavoriteRoute("Würzburg", "Nürnberg", 49.79, 9.95, 49.45, 11.08, line, 110_000, 3900, listOf(), listOf(), listOf()))

        val list = main.openFavourites()
        // Six rows: three section headers plus the station, the search and the route.
        idleUntil { rows(list).size == 6 }
        // Row 1, the station, is skipped here because its text runs on past the id; it is checked
        // by prefix on the next line.
        assertEquals(listOf("Fuel stations", "Search", "Nürnberg 5 km", "Route", "Würzburg Nürnberg"), rows(list).filterIndexed { i, _ -> i != 1 })
        // -.--- is the price shown once the settings change has marked the stored price unknown.
        assertTrue(rows(list)[1], rows(list)[1].startsWith("Aral Nürnberger Straße 100105 -.---"))

        main.tapFavourite(list, "Würzburg")
        val route = main.result()
        assertEquals(SearchType.ROUTE, route.search.type)
        val ids = route.stationClusterItems.map { it.station.id }
        assertTrue(ids.toString(), 100105L in ids && 100205L in ids && ids.none { it < 100100L })
        idleUntil { main.text(R.id.id_text_view_route_start_end) == "Würzburg - Nürnberg" }
        assertEquals("110 km 01 h 05 m", main.text(R.id.id_text_view_route_distance_time))

        // "5 km" picks the search row, not the route row, even though both contain Nürnberg.
        main.tapFavourite(main.openFavourites(), "5 km")
        assertEquals(SearchType.RADIUS, main.result().search.type)
        idleUntil { main.text(R.id.id_text_view_radius_station) == "Nürnberg - 5 km" }
    }
}
