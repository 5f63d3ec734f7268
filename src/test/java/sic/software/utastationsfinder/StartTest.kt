/*
 * Follows a fresh install from the launcher through onboarding to the main screen, and checks that
 * the data bundled with the app is in the database. The second launch at the end must go straight
 * to MainActivity2, so the first run has to store onboarding as done.
 */
package sic.software.utastationsfinder

import android.view.View
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.onboard.OnboardActivity
import sic.software.utastationsfinder.ui.activities.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstall_goesThroughOnboarding_toTheMainScreen_withTheBundledData() {
        bootDevice()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val onboard = follow(splash, OnboardActivity::class.java)
        assertTrue(screen(onboard), screen(onboard).contains("Find stations"))

        onboard.findViewById<View>(R.id.fab).performClick()
        val main = follow(onboard, MainActivity2::class.java)
        // The database is checked only after both update stamps exist.
        idleUntil { App.database.stationLastUpdateDao().lastUpdate() != null && App.database.localizationLastUpdateDao().lastUpdate() != null }

        val bundled = JSONObject(main.resources.openRawResource(R.raw.stations).reader().readText()).getJSONArray("stations")
        val ids = (0 until bundled.length()).map { bundled.getJSONObject(it).getLong("station_id") }
        // Every station_id in the raw stations file must be found: the number of ids read must
        // equal the number of stations the database returns for them.
        assertEquals(ids.size, App.database.stationDao().getStationsForIds(ids).size)
        assertEquals("Allow", App.database.localizationDao().getValueForIdentifierAndLanguage("STR_FILTER_ALLOW", "en"))
        assertEquals(0xffe1081c.toInt(), Repository.sharedInstance.colorCiMain())
        // the home screen, with the first-run consent dialog in the bundled texts
        assertTrue(screen(main), screen(main).contains("May we collect anonymous usage statistics?"))
        // onboarding is done: the launcher now goes straight to the main screen
        follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity2::class.java)
    }
}
