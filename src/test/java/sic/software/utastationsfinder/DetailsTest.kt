/*
 * Robolectric tests of the station detail panel. Each test starts the main screen, writes prices
 * for stations 100101, 100102 and 100105, and searches Würzburg. It then drives the map/list
 * toggle, list rows, cluster taps and the sliding panel, and checks the texts, feature lists,
 * stored favourite state and started intents that result. details() reaches the DetailFragment
 * nested in the current navigation page, so it works only while a page is shown.
 */
package sic.software.utastationsfinder

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.dialogs.feedback.FeedbackDialog
import sic.software.utastationsfinder.ui.fragments.detail.DetailFragment
import sic.software.utastationsfinder.ui.fragments.map.MapFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DetailsTest {

    /**
     * Unchecked cast: this throws if page() is null or if detailsFragment is missing or of another
     * type.
     */
    private fun MainActivity2.details() = page()!!.childFragmentManager.findFragmentById(R.id.detailsFragment) as DetailFragment

    private fun startOnWuerzburg(): MainActivity2 {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        // The prices are written before the search runs. 1.599 for 100102 is the value the
        // single-station test later finds in its panel.
        writePrices(100101L to 1.659f, 100102L to 1.599f, 100105L to 1.699f)
        main.searchPlace("Würzburg")
        return main
    }

    @Test
    fun singleStation_showsPriceHoursAndFeatures_togglesFavourite_andStartsRouteCallAndFeedbackMail() {
        val main = startOnWuerzburg()
        main.findViewById<View>(R.id.mapListToggleImageView).performClick()
        // The list fills asynchronously. Waiting for at least one laid-out row avoids tapping into
        // an empty RecyclerView.
        idleUntil { main.findViewById<RecyclerView>(R.id.listRecyclerView)?.childCount ?: 0 > 0 }
        tapRow(main.findViewById(R.id.listRecyclerView), "Avia Autohof Würzburg-Ost")
        slide(main.findViewById(R.id.slideUpPanel))
        val panel = main.details().requireView()
        panel.findViewById<View>(R.id.id_button_slide).performClick()
        slide(main.findViewById(R.id.slideUpPanel))
        val shown = visibleTexts(panel)
        // The expected texts cover the title, the station-number line, the price written in setup,
        // its unit and the weekday hours. On failure, the message shows everything that was
        // visible.
        listOf("Avia Autohof Würzburg-Ost", "Station no.: 100102", "1.599", "EUR/l Gross", "Mon-Fri: 00:00-23:59")
            .forEach { assertTrue("$it in $shown", shown.contains(it)) }
        // The compact features list has 2 + 9 entries. The details toggle then shows a products
        // list with 2.
        assertEquals(2 + 9, panel.findViewById<RecyclerView>(R.id.id_recycler_view_features_compact).adapter!!.itemCount)
        panel.findViewById<View>(R.id.id_toggle_button_features_toggle_details).performClick()
        assertEquals(2, panel.findViewById<RecyclerView>(R.id.id_recycler_view_features_products).adapter!!.itemCount)

        panel.findViewById<View>(R.id.id_button_favorite).performClick()
        assertTrue(visibleTexts(panel).contains("Remove from favorites"))
        // The stored station row is read right after the click, without waiting, so the favourite
        // flag has to be written by then.
        assertEquals(true, App.database.stationDao().station(100102)!!.isFavorite)

        panel.findViewById<View>(R.id.id_button_route).performClick()
        // Route opens a directions URL whose destination is the station's coordinates.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=49.7703,9.9901", shadowOf(main).nextStartedActivity.dataString)
        panel.findViewById<View>(R.id.id_constraint_layout_call_station_background).performClick()
        // Call starts ACTION_DIAL with the station's phone number as tel: data.
        shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL to "tel: +49 931 0100 102", it.action to it.dataString) }

        panel.findViewById<View>(R.id.id_constraint_layout_station_feedback_background).performClick()
        idleUntil { dialogs(main).any { it is FeedbackDialog } }
        val turned = recreate(main) // a rotation keeps the dialog for its station
        // The dialog is found in the recreated activity. Its mail still names 100102, which shows
        // that the station survived the recreation.
        dialogs(turned).first { it is FeedbackDialog }.requireView().findViewById<View>(R.id.id_text_view_feedback_incorrect_price).performClick()
        // The started activity wraps the mail intent in EXTRA_INTENT, as a chooser does, so the
        // mail is read from there.
        val mail = shadowOf(turned).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Report an error: 100102", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The price at station 100102 is wrong:\nDIESEL - 1.599 - BRUTTO, LAND", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aStationWithoutPhoneAddressOrHours_showsNoneOfThoseOfTheStationBefore() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        // Station 100105 is stored again with no address, phone or hours before the search, so its
        // panel has none of those to show.
        App.database.stationDao().run {
            insertStations(listOf(station(100105)!!.apply { street = null; postalCode = null; city = null; country = null
                phoneNumber = null; openingHoursWeekdays = null; openingHoursSaturday = null; openingHoursSunday = null }))
        }
        writePrices(100101L to 1.659f, 100102L to 1.599f, 100105L to 1.699f)
        main.searchPlace("Würzburg")
        main.findViewById<View>(R.id.mapListToggleImageView).performClick()
        // More than two rows are needed, so that both stations to tap are laid out.
        idleUntil { main.findViewById<RecyclerView>(R.id.listRecyclerView)?.childCount ?: 0 > 2 }
        // Avia is opened first and fills the address, phone and hours fields. The second tap, on
        // Aral, must clear them rather than leave Avia's values.
        tapRow(main.findViewById(R.id.listRecyclerView), "Avia Autohof Würzburg-Ost")
        tapRow(main.findViewById(R.id.listRecyclerView), "Aral Nürnberger Straße")
        val panel = main.details().requireView()
        assertEquals("Aral Nürnberger Straße", main.text(R.id.id_text_view_petrol_station_title))
        // The call row is hidden outright, while the address, phone and hours fields are emptied
        // to "".
        assertEquals(View.GONE, panel.findViewById<View>(R.id.id_constraint_layout_call_station_background).visibility)
        listOf(R.id.id_text_view_address_street, R.id.id_text_view_address_city, R.id.id_text_view_address_phone,
            R.id.id_text_view_opening_hours_monday_to_friday).forEach { assertEquals("", panel.findViewById<TextView>(it).text.toString()) }
    }

    @Test
    fun stationList_fromAClusterTap_isSortedByDistance_andARowShowsThatStation() {
        val main = startOnWuerzburg()
        // Three stations of the search result, handed to the map fragment as if their cluster had
        // been tapped.
        val cluster = main.result().stationClusterItems.filter { it.station.id in listOf(100101L, 100103L, 100105L) }
        // what the map hands on when a cluster is tapped (the host's map is never drawn)
        (main.page()!!.childFragmentManager.findFragmentByTag("f0") as MapFragment).onClusterTapped(cluster)
        val panel = main.findViewById<SlidingUpPanelLayout>(R.id.slideUpPanel)
        slide(panel)
        // A cluster tap only collapses the panel. The list button is what expands it.
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
        main.findViewById<View>(R.id.id_button_slide_list).performClick()
        slide(panel)
        val list = main.findViewById<RecyclerView>(R.id.id_recycler_view_detail_list)
        idleUntil { list.childCount == 3 }
        // The expected order follows distance from the searched point, not id or name.
        assertEquals(listOf("Aral Nürnberger Straße", "Agip Würzburg-Zellerau", "Esso Würzburg-Heidingsfeld"), titles(list))

        tapRow(list, "Agip")
        // Choosing a row hides the list scroll view and shows that station's details in the same
        // panel.
        assertEquals(View.GONE, main.findViewById<View>(R.id.id_scroll_view_details_list).visibility)
        assertEquals("Agip Würzburg-Zellerau", main.text(R.id.id_text_view_petrol_station_title))
    }
}
