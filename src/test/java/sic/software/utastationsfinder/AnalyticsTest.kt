package sic.software.utastationsfinder

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.privacy.PrivacyDialog

/**
 * Firebase Analytics sends nothing observable here (its service is not bound and there is no app id),
 * so the job is followed to the gate every event passes: Analytics.trackEvent/trackScreen and the
 * screens' own checks send only while Repository.isAnalyticsAllowed().
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun consent_closedUntilGiven_openAfterwards_closedAgainWhenWithdrawnInTheSettings() {
        val main = startMain()
        assertFalse(Repository.sharedInstance.isAnalyticsAllowed())
        tap(main.dialog<PrivacyDialog>().requireView(), "Allow")
        assertTrue(Repository.sharedInstance.isAnalyticsAllowed())

        main.findViewById<View>(R.id.sideMenuImageView).performClick()
        drawUntil(main) { main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START) }
        tap(main.findViewById(R.id.sideMenuFragment), "Settings")
        waitFor { main.page()?.javaClass?.simpleName == "SettingsFragment" }
        tap(main.page()!!.requireView(), "Privacy")
        waitFor { main.page()?.javaClass?.simpleName == "SettingsPrivacyFragment" }
        val consent = main.findViewById<SwitchCompat>(R.id.id_switch_settings_privacy_analytics)
        assertTrue(consent.isChecked)
        consent.performClick()
        assertFalse(Repository.sharedInstance.isAnalyticsAllowed())
        // the choice stays: no consent dialog at the next start, and still closed
        assertTrue(dialogs(relaunch()).none { it is PrivacyDialog })
        assertFalse(Repository.sharedInstance.isAnalyticsAllowed())
    }
}
