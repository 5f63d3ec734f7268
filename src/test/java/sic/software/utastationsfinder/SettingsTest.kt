/*
 * Checks that the price and radius settings are stored in the repository and that leaving each
 * settings page runs the last search again with them. The test subscribes to the view model's
 * searchResultObserver and sets last to null before each back step, so waitFor passes only when a
 * new result has arrived.
 */
package sic.software.utastationsfinder

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.data.dataobjects.temp.SearchResult
import sic.software.utastationsfinder.data.repository.Repository

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SettingsTest {

    @Test
    fun priceAndRadius_areStored_andLeavingReRunsTheSearch() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        main.searchPlace("Würzburg")
        var last: SearchResult? = null
        main.viewModel.searchResultObserver.subscribe { last = it }
        waitFor { last != null }
        // Index 2 of compoundDrawables is the end (right) drawable of a row's text. The checks
        // expect it to be set on the chosen row and null on the others.
        fun ticked(text: Int) = main.findViewById<TextView>(text).compoundDrawables[2]

        main.openSideMenu()
        main.go("SettingsFragment") { tap(main.findViewById(R.id.sideMenuFragment), "Settings") }
        main.go("SettingsPriceFragment") { main.tapOn("Price") }
        assertNotNull(ticked(R.id.id_text_view_settings_price_three_days))
        main.tapOn("Super E10")
        main.tapOn("Unlimited")
        // "Super E10" and "Unlimited" are stored as fuel type E10 and age -1.
        assertEquals("E10" to -1, Repository.sharedInstance.priceSettings().let { it.fuelType to it.age })
        last = null
        main.go("SettingsFragment") { main.back() }
        waitFor { last != null } // the search ran again
        main.go("SettingsPriceFragment") { main.tapOn("Price") }
        assertNotNull(ticked(R.id.id_text_view_settings_price_unlimited))
        assertNull(ticked(R.id.id_text_view_settings_price_three_days))
        main.go("SettingsFragment") { main.back() }

        main.go("SettingsRadiusFragment") { main.tapOn("Radius") }
        val slider = main.findViewById<SeekBar>(R.id.id_seek_bar_settings_radius)
        assertEquals(5, slider.progress)
        // The listener is driven by hand in the order of a drag: start, progress 20, stop. The
        // repeated search must then use a radius of 20000.0 metres.
        shadowOf(slider).onSeekBarChangeListener.run { // the user drags it to 20 km
            onStartTrackingTouch(slider)
            slider.progress = 20
            onStopTrackingTouch(slider)
        }
        assertTrue(screen(main), screen(main).contains("20 km"))
        main.go("SettingsFragment") { main.back() }
        waitFor { last?.search?.radius == 20000.0 }
    }
}
