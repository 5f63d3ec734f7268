/*
 * Robolectric test of analytics consent. LoggedEvents shadows FirebaseAnalytics.logEvent, so every
 * logged event lands in a shared list that the test reads. A search made before any privacy choice
 * must log nothing. After Allow in the privacy dialog, the search event's parameters and the
 * screen view are checked. Consent is then withdrawn with the settings privacy switch, and a
 * relaunch shows that the choice persists and that nothing more is logged.
 */
package sic.software.utastationsfinder

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.privacy.PrivacyDialog

/**
 * Records the events the app hands to Firebase Analytics, which sends nothing observable here (its
 * service is not bound and there is no app id).
 */
@Implements(FirebaseAnalytics::class)
class LoggedEvents {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // A null parameter bundle is stored as an empty Bundle, so assertions can call getString
        // without a null check.
        events.add(name to (params ?: Bundle()))
    }

    companion object {
        /**
         * Held in the companion, so events pile up across shadow instances and across tests in the
         * same JVM. Only this test clears it, just before the relaunch.
         */
        val events = mutableListOf<Pair<String, Bundle>>()
    }
}

/**
 * instrumentedPackages makes Robolectric instrument the Firebase analytics classes, which lets the
 * LoggedEvents shadow replace logEvent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoggedEvents::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsTest {

    @Test
    fun events_onlyWhileConsentIsGiven_withTheSearchAndItsFilters() {
        PlacesGeocoder.places["Würzburg"] = 49.79 to 9.95
        val main = startMain()
        main.searchPlace("Würzburg")
        // The privacy dialog is still open and unanswered here, so the search must not log any
        // event name.
        assertEquals(emptyList<String>(), LoggedEvents.events.map { it.first })

        // Allow in the first-start privacy dialog both selects and allows analytics.
        tap(main.dialog<PrivacyDialog>().requireView(), "Allow")
        assertTrue(Repository.sharedInstance.isAnalyticsAllowed())
        main.searchPlace("Würzburg")
        // single fails if the search event was logged more than once or not at all, so the same
        // search is not reported twice.
        val search = LoggedEvents.events.single { it.first == "Suche_Umkreis" }.second
        assertEquals("5.0 km", search.getString("Radius"))
        assertEquals("Postleitzahl Ort", search.getString("Such_Typ"))
        assertEquals("1" + "0".repeat(26), search.getString("Filter_Typen"))
        assertTrue(LoggedEvents.events.any { it.first == "screenview" && it.second.getString("screen_name") == "Suche" })

        main.openSideMenu()
        // Each go call waits until the named settings screen is the current page before the next
        // tap runs.
        main.go("SettingsFragment") { tap(main.findViewById(R.id.sideMenuFragment), "Settings") }
        main.go("SettingsPrivacyFragment") { main.tapOn("Privacy") }
        val consent = main.findViewById<SwitchCompat>(R.id.id_switch_settings_privacy_analytics)
        assertTrue(consent.isChecked)
        consent.performClick()
        // The click on the checked switch withdraws consent in the repository at once, with no
        // wait.
        assertFalse(Repository.sharedInstance.isAnalyticsAllowed())
        // the choice stays: no consent dialog at the next start, and nothing is sent any more
        LoggedEvents.events.clear()
        val again = relaunch()
        assertTrue(dialogs(again).none { it is PrivacyDialog })
        again.searchPlace("Würzburg")
        assertEquals(emptyList<String>(), LoggedEvents.events.map { it.first })
    }
}
