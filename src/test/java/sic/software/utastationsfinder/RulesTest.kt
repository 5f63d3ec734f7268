/*
 * Checks repository and preference rules against the app's database under Robolectric, without
 * starting a screen. Tests cover mutually exclusive filter choices, the shutdown error and warning
 * driven by localization texts, the rating due date, the side menu entries and the analytics
 * filter strings. texts() writes English localization rows. The tests change a rule's input by
 * writing a row under an existing key and asking the repository again.
 */
package sic.software.utastationsfinder

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sic.software.utastationsfinder.analytics.AnalyticFilter
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.Localization
import sic.software.utastationsfinder.data.repository.Repository

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val repository = Repository.sharedInstance
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Rows are stored with the language "en". The timestamp loop below relies on a second insert
     * under the same key taking effect, since each pass expects the latest start value to decide.
     */
    private fun texts(vararg rows: Pair<String, String>) =
        App.database.localizationDao().insertLocalizations(rows.map { Localization(it.first, it.second, "en") })

    @Test
    fun filterSelection_aCategoryAndItsSubtypesExcludeEachOther_featuresNoLongerOfferedAreDropped() {
        fun selected() = App.database.filterDao().selectedFilters().map { it.id }.toSet()
        repository.setFilterSelected("is_car_cleaning", true)
        repository.setFilterSelected("is_truck_cleaning", true)
        repository.setFilterSelected("has_wash_station_features", true)
        // Choosing the wash category after two of its subtypes clears both subtypes, leaving only
        // the category.
        assertEquals(setOf("has_wash_station_features"), selected())
        repository.setFilterSelected("is_car_cleaning", false) // touches only itself
        // Deselecting a subtype that was already cleared leaves the selected category untouched.
        assertEquals(setOf("has_wash_station_features"), selected())
        repository.setFilterSelected("is_truck_cleaning", true)
        // Choosing a subtype clears its category in turn, so a category and its subtypes are never
        // selected together.
        assertEquals(setOf("is_truck_cleaning"), selected())

        repository.setFilterSelected("is_truck_cleaning", false)
        repository.setFilterSelected("has_ad_blue_pump", true) // offered while no type is chosen
        assertEquals(setOf("has_ad_blue_pump"), selected())
        repository.setFilterSelected("is_truck_cleaning", true) // wash stations offer no AdBlue
        assertEquals(setOf("is_truck_cleaning"), selected())

        // fuel and repair stations together offer every toll service, which a later change keeps
        repository.setFilterSelected("is_truck_cleaning", false)
        repository.setFilterSelected("has_petrol_station_features", true)
        repository.setFilterSelected("has_repair_station_features", true)
        repository.setFilterSelected("has_toll", true)
        repository.setFilterSelected("has_obu_install", true)
        repository.setFilterSelected("has_ad_blue_pump", true)
        // All five stay selected: none of them excludes another.
        assertEquals(setOf("has_petrol_station_features", "has_repair_station_features", "has_toll", "has_obu_install",
            "has_ad_blue_pump"), selected())
    }

    @Test
    fun shutdownError_fromItsStartTimestamp_withAllItsTexts() {
        assertFalse(repository.isAppShutdownErrorActive()) // the bundled texts carry none
        texts("STR_NEW_APP_STORE_LINK_ANDROID" to "https://play.google.com/store/apps/details?id=new.app",
            "STR_NEW_APP_BUTTON_TEXT_ANDROID" to "Get the new app", "STR_SHUTDOWN_ERROR_MESSAGE_ANDROID" to "Closed.")
        // Each start value is checked with the three other texts in place. A past instant in UTC
        // or with a numeric offset turns the error on, and a future one does not. Values without
        // seconds, or with no time at all, leave it off. The start string is the assertion
        // message, so a failure names the case.
        mapOf("2020-01-01T00:00:00Z" to true, "2020-01-01T00:00:00+0100" to true, "2099-01-01T00:00:00Z" to false,
            "2020-01-01T00:00Z" to false, "2020-01-01" to false).forEach { (start, active) ->
            texts("STR_SHUTDOWN_ERROR_START_TIMESTAMP" to start)
            assertEquals(start, active, repository.isAppShutdownErrorActive())
        }
        texts("STR_SHUTDOWN_ERROR_START_TIMESTAMP" to "2020-01-01T00:00:00Z")
        // Removing one required text while the start is in the past must turn the error off.
        App.database.localizationDao().deleteLocalizations(listOf("STR_SHUTDOWN_ERROR_MESSAGE_ANDROID"))
        assertFalse("a text is missing", repository.isAppShutdownErrorActive())
        // The message is restored, but the store link text is not a link, which alone keeps the
        // error off.
        texts("STR_SHUTDOWN_ERROR_MESSAGE_ANDROID" to "Closed.", "STR_NEW_APP_STORE_LINK_ANDROID" to "new app")
        assertFalse("no store link", repository.isAppShutdownErrorActive())
    }

    @Test
    fun shutdownWarning_onceEveryIntervalFromItsStart() {
        texts("STR_NEW_APP_STORE_LINK_ANDROID" to "https://play.google.com/store/apps/details?id=new.app",
            "STR_NEW_APP_BUTTON_TEXT_ANDROID" to "Get the new app", "STR_SHUTDOWN_WARNING_MESSAGE_ANDROID" to "Soon.",
            "STR_SHUTDOWN_WARNING_INTERVAL_DAYS" to "2", "STR_SHUTDOWN_WARNING_START_TIMESTAMP" to "2099-01-01T00:00:00Z")
        // With every text present but a future start, no warning shows.
        assertFalse(repository.isAppShutdownWarningActive())
        texts("STR_SHUTDOWN_WARNING_START_TIMESTAMP" to "2020-01-01T00:00:00Z")
        assertTrue(repository.isAppShutdownWarningActive())
        // The first true answer leaves a stamp that makes the next call, made straight after,
        // answer false.
        assertFalse(repository.isAppShutdownWarningActive())
        // Backdating the stamp to two days and one second ago puts it just past the two-day
        // interval, so the warning is due again.
        App.preferences.lastShutdownWarningTimestamp = Date(System.currentTimeMillis() - 2 * day - 1000)
        assertTrue(repository.isAppShutdownWarningActive())
        App.preferences.lastShutdownWarningTimestamp = null
        // With no earlier warning recorded, an interval that is not a number still keeps the
        // warning off.
        texts("STR_SHUTDOWN_WARNING_INTERVAL_DAYS" to "often")
        assertFalse(repository.isAppShutdownWarningActive())
    }

    @Test
    fun rating_firstDueADayAfterTheFirstLook_thenKept() {
        val due = App.preferences.getRequestRating()
        // The 60,000 ms tolerance allows up to a minute between the test's clock read and the one
        // behind the stored date.
        assertEquals((System.currentTimeMillis() + day).toDouble(), due.time.toDouble(), 60_000.0)
        // A second call returns the same date, so the first call stored it rather than computing a
        // fresh one.
        assertEquals(due, App.preferences.getRequestRating())
    }

    @Test
    fun sideMenu_numberedEntriesUntilTheFirstGap_thenSettings() {
        // The test waits for the bundled texts so that the two inserts below are made after them
        // and the menu is built from both.
        idleUntil { App.database.localizationLastUpdateDao().lastUpdate() != null }
        // The bundled texts supply entries 1 and 2, and 2 has sub-entries 2_1 and 2_2. Adding 3
        // without 4 stops the numbering at 3, so 5 is never reached, and settings follows last
        // with no sub-entries.
        texts("STR_SIDEMENU_3" to "Help", "STR_SIDEMENU_5" to "Not reached")
        assertEquals(listOf("STR_SIDEMENU_1" to listOf("STR_SIDEMENU_1"),
            "STR_SIDEMENU_2" to listOf("STR_SIDEMENU_2_1", "STR_SIDEMENU_2_2"),
            "STR_SIDEMENU_3" to listOf("STR_SIDEMENU_3"), "STR_TITLE_SETTINGS" to listOf()),
            repository.sideMenuEntries().map { it.key to it.value.toList() })
    }

    @Test
    fun analyticFilter_eachSelectionABitUnderALeadingMarker_brandsNotSent() {
        fun filters(vararg ids: String) = ids.map { Filter(it, true, null, it) }
        // The four lists are the types, brands, products and services groups, in the constructor's
        // order. Only three keys come back, so brands are not sent.
        val params = AnalyticFilter(filters("is_wash_station", "is_ferry", "not_a_type"), filters("aral"),
            filters("has_lpg"), filters("has_parking", "has_shower")).params()
        assertEquals(setOf("Filter_Typen", "Filter_Produkte", "Filter_Services"), params.keySet())
        // The types string is 27 characters: the leading marker and 26 places. The two known types
        // set two places, and the unknown id sets none.
        assertEquals("1" + "0".repeat(16) + "1000000001", params.getString("Filter_Typen"))
        // The products string is the marker plus 7 places, and the one selected product sets one
        // of them.
        assertEquals("10000100", params.getString("Filter_Produkte"))
        // The services string is the marker plus 35 places, with one set for each of the two
        // selected services.
        assertEquals("101" + "0".repeat(30) + "100", params.getString("Filter_Services"))
        // With nothing selected, only the marker is 1, so the string still has its full
        // 27-character length.
        assertEquals("1" + "0".repeat(26), AnalyticFilter(listOf(), listOf(), listOf(), listOf()).params().getString("Filter_Typen"))
    }
}
