/*
 * Runs the search engine and result building directly against the bundled stations, without
 * screens. @Before waits until the bundled stations and texts are loaded. ids runs a search and
 * returns the set of station ids found. result first writes prices and then builds a SearchResult
 * for a 5 km search around the fixed Würzburg centre, so every marker and price check sees the
 * prices just written. The tests cover radius and route geometry, filter narrowing, cheapest and
 * closest marking, price age and the fallback order of texts.
 */
package sic.software.utastationsfinder

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Localization
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.dataobjects.Direction
import sic.software.utastationsfinder.data.dataobjects.Search
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.repository.SearchEngine
import sic.software.utastationsfinder.data.utils.localized

/** The rules the searches, the map and the list rest on, over the bundled stations. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    private val wuerzburg = LatLng(49.79, 9.95)
    /**
     * As a getter, this reads sharedInstance anew on each use.
     */
    private val repository get() = Repository.sharedInstance

    @Before
    fun bundledData() = idleUntil { App.database.stationLastUpdateDao().lastUpdate() != null && App.database.localizationLastUpdateDao().lastUpdate() != null }

    /**
     * Each call builds a new SearchEngine, so no state carries over between searches.
     */
    private fun ids(search: Search) = SearchEngine().startSearch(search).map { it.id }.toSet()
    /**
     * The !! makes a test fail at once on an id the database does not know.
     */
    private fun filters(vararg ids: String) = ids.map { repository.filterForId(it)!! }
    private fun result(vararg prices: Pair<Long, Float>, daysAgo: Int = 0): SearchResult {
        writePrices(*prices, daysAgo = daysAgo)
        val search = Search("Würzburg", wuerzburg, 5000.0)
        return SearchResult(search, SearchEngine().startSearch(search))
    }

    @Test
    fun radiusSearch_boxFindsStationsAroundTheCentre_andTheExactDistanceDropsTheBoxCorners() {
        // Aral Nürnberger Straße lies 6 km north-east of the centre: inside a 5 km box, outside the 5 km circle
        val centre = SphericalUtil.computeOffset(LatLng(49.7989, 9.9661), 6000.0, 225.0)
        assertTrue(100105L !in ids(Search("corner", centre, 5000.0)))
        assertTrue(100105L in ids(Search("corner", centre, 6100.0)))
        // A 5 km radius around Würzburg must return exactly the eleven ids from 100101 to 100111.
        assertEquals((100101L..100111L).toSet(), ids(Search("Würzburg", wuerzburg, 5000.0)))
    }

    @Test
    fun routeSearch_coversTheWholeLine_notOnlyItsEnds() {
        // a straight 79 km line whose middle passes Esso Würzburg-Heidingsfeld, 40 km from either end
        val line = PolyUtil.encode(listOf(LatLng(49.7601, 9.3979), LatLng(49.7601, 10.4979)))
        // Only the two ends and the encoded polyline are given. Station 100101 lies about 40 km
        // from each end, so finding it shows that the points between the ends are searched, and
        // every id found must stay within the bundled range.
        val found = ids(Search("west - east", Direction("west", 49.7601, 9.3979, "east", 49.7601, 10.4979, line, 79_000, 3000)))
        assertTrue(found.toString(), 100101L in found && found.all { it in 100101L..100111L })
    }

    @Test
    fun filters_typesFeaturesAndBrandsNarrowTheSearch() {
        fun search(types: List<String> = listOf(), features: List<String> = listOf(), brands: List<String> = listOf()) = ids(
            Search("Würzburg", wuerzburg, 5000.0, filters(*brands.toTypedArray()), filters(*features.toTypedArray()), filters(*types.toTypedArray())))
        assertEquals(setOf(100101L, 100102L, 100103L, 100104L, 100105L, 100111L), search(types = listOf("is_petrol_station")))
        // Asking for both features leaves a single station.
        assertEquals(setOf(100102L), search(features = listOf("has_restaurant", "has_shower")))
        assertEquals(setOf(100105L, 100111L), search(brands = listOf("aral", "shell")))
    }

    @Test
    fun cheapestAndClosest_areMarkedOncePerResult_amongPetrolStationsWithKnownPrices() {
        // a change of the price settings marks every price unknown (-1) until prices are loaded again
        repository.setPriceSettings(PriceSettings())
        val items = result(100101L to 1.599f, 100102L to 1.599f, 100106L to 0.5f).stationClusterItems.associateBy { it.station.id }
        // equal prices: the nearer station is the cheapest; the wash station's price does not count
        assertEquals(listOf(100101L), items.values.filter { it.isCheapest }.map { it.station.id })
        assertEquals(listOf(100105L), items.values.filter { it.isClosest }.map { it.station.id })
        assertNull(items[100105L]!!.price)
        assertNull(items[100106L]!!.distance)
    }

    @Test
    fun pricesOlderThanTheSettingsAge_areDropped_unlessTheAgeIsUnlimited() {
        // 100102 is stamped one day old and 100101 five days old, so with the default settings
        // 100101's lower price is dropped, its timestamp with it, and 100102 becomes cheapest.
        writePrices(100102L to 1.699f, daysAgo = 1)
        val stale = result(100101L to 1.599f, daysAgo = 5).stationClusterItems.associateBy { it.station.id }
        assertNull(stale[100101L]!!.price)
        assertNull(stale[100101L]!!.station.priceTimestamp)
        assertTrue(stale[100102L]!!.isCheapest)

        // An age of -1 keeps prices of any age. Changing the settings marks prices unknown again,
        // so both are written once more, and 100101 at 1.599 wins.
        repository.setPriceSettings(PriceSettings(age = -1))
        writePrices(100102L to 1.699f, daysAgo = 1)
        assertTrue(result(100101L to 1.599f, daysAgo = 5).stationClusterItems.first { it.station.id == 100101L }.isCheapest)
    }

    @Test
    @Config(qualifiers = "de")
    fun texts_comeInTheDeviceLanguage_elseInEnglish_elseAsTheirKey() {
        App.database.localizationDao().insertLocalizations(listOf(Localization("STR_ONLY_EN", "English only", "en")))
        // Under the German qualifier, a key with a German row gives that text, a key with only an
        // English row falls back to English, and a key with no row at all comes back unchanged.
        assertEquals(listOf("Suche", "English only", "STR_NOWHERE"), listOf("STR_SEARCH", "STR_ONLY_EN", "STR_NOWHERE").map { localized(it) })
    }
}
