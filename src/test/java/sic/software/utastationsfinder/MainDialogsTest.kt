/*
 * Robolectric tests of the dialogs the main screen opens at start. They cover the privacy consent
 * and list-price notice on first run, the rating request driven by a stored due date, and the
 * shutdown notice driven by localization rows in the database. relaunch reopens the app through
 * the launcher, so each dialog's saved outcome is checked at a new start and not only in the
 * current activity.
 */
package sic.software.utastationsfinder

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Localization
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.dialogs.appshutdown.AppShutdownNoticeDialog
import sic.software.utastationsfinder.ui.dialogs.list_price.ListPriceDialog
import sic.software.utastationsfinder.ui.dialogs.privacy.PrivacyDialog
import sic.software.utastationsfinder.ui.dialogs.rate.RateDialog

@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private val day = 24L * 60 * 60 * 1000

    @Test
    fun firstRun_privacyConsentAndListPriceNotice_answeredOnceForGood() {
        // The activity is recreated before the checks, so the lookups below see the dialogs after
        // a configuration change.
        val main = recreate(startMain()) // a rotation keeps one of each
        assertTrue(screen(main), screen(main).contains("May we collect anonymous usage statistics?"))
        // Decline still counts as an answer: analytics becomes selected but not allowed.
        tap(main.dialog<PrivacyDialog>().requireView(), "Decline")
        val listPrice = main.dialog<ListPriceDialog>().requireView()
        // Ticking the checkbox before OK keeps the list-price notice from opening at later starts.
        listPrice.findViewById<CheckBox>(R.id.listPricePreventNotice).performClick()
        tap(listPrice, "OK")
        idleUntil { dialogs(main).isEmpty() }
        assertTrue(Repository.sharedInstance.isAnalyticsSelected())
        assertFalse(Repository.sharedInstance.isAnalyticsAllowed())
        // the rating is first due a day after this
        assertEquals(emptyList<Any>(), dialogs(relaunch()))
    }

    @Test
    fun rating_laterWaitsTenDays_nowOpensTheStore() {
        tap(startMain().dialog<PrivacyDialog>().requireView(), "Allow")
        // A due date one day in the past makes the rating request open at the next start.
        val due = Date(System.currentTimeMillis() - day) // the day has passed
        App.preferences.setRequestRating(due)
        val rate = relaunch().dialog<RateDialog>()
        assertEquals(listOf("Do you like this app? Please rate it.", "Rate now", "Later", "Never"), rate.texts())
        val tapped = System.currentTimeMillis()
        tap(rate.requireView(), "Later")
        // Later moves the due date to the tap time plus 10 × 86 400 000 ms, within one second of
        // tolerance.
        assertEquals((tapped + 10 * day).toDouble(), App.preferences.getRequestRating().time.toDouble(), 1000.0)
        assertTrue(dialogs(relaunch()).none { it is RateDialog })

        App.preferences.setRequestRating(due)
        val main = relaunch()
        // Rate now opens the store page for this package through a market: URI, and the request
        // then stops coming.
        tap(main.dialog<RateDialog>().requireView(), "Rate now")
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=sic.software.utastationsfinder"), store.data)
        assertTrue(dialogs(relaunch()).none { it is RateDialog })
    }

    @Test
    fun rating_neverStopsIt() {
        tap(startMain().dialog<PrivacyDialog>().requireView(), "Allow")
        App.preferences.setRequestRating(Date(System.currentTimeMillis() - day))
        tap(relaunch().dialog<RateDialog>().requireView(), "Never")
        // Never stores the rated flag, which keeps the request away even though the due date has
        // passed.
        assertTrue(App.preferences.getRated())
        assertTrue(dialogs(relaunch()).none { it is RateDialog })
    }

    /**
     * Stores English localization rows, which the shutdown notice reads for its texts, timestamps
     * and interval.
     */
    private fun texts(vararg rows: Pair<String, String>) =
        App.database.localizationDao().insertLocalizations(rows.map { Localization(it.first, it.second, "en") })

    @Test
    fun shutdown_warningOncePerInterval_thenTheBlockingError() {
        startMain()
        // The warning start lies in the past and the error start far ahead, so only the warning is
        // due, at most once per 7-day interval.
        texts("STR_NEW_APP_STORE_LINK_ANDROID" to "https://play.google.com/store/apps/details?id=new.app",
            "STR_NEW_APP_BUTTON_TEXT_ANDROID" to "Get the new app",
            "STR_SHUTDOWN_WARNING_START_TIMESTAMP" to "2020-01-01T00:00:00Z",
            "STR_SHUTDOWN_WARNING_INTERVAL_DAYS" to "7",
            "STR_SHUTDOWN_WARNING_MESSAGE_ANDROID" to "This app closes soon.",
            "STR_SHUTDOWN_ERROR_START_TIMESTAMP" to "2099-01-01T00:00:00Z",
            "STR_SHUTDOWN_ERROR_MESSAGE_ANDROID" to "This app has closed.")
        var main = relaunch()
        val warning = main.dialog<AppShutdownNoticeDialog>()
        assertEquals(listOf("This app closes soon.", "Get the new app", "OK"), warning.texts())
        tap(warning.requireView(), "OK")
        idleUntil { dialogs(main).none { it is AppShutdownNoticeDialog } }
        assertTrue(dialogs(relaunch()).none { it is AppShutdownNoticeDialog }) // not again within 7 days

        // Moving the error start into the past switches to the blocking notice. This timestamp
        // carries a +0200 offset, so that form must parse too.
        texts("STR_SHUTDOWN_ERROR_START_TIMESTAMP" to "2020-06-01T00:00:00+0200")
        main = relaunch()
        val error = main.dialog<AppShutdownNoticeDialog>()
        // nothing else opens, and the notice offers only the store
        assertEquals(listOf(error), dialogs(main))
        assertEquals(listOf("This app has closed.", "Get the new app"), error.texts())
        tap(error.requireView(), "Get the new app")
        val store = shadowOf(main).nextStartedActivity
        // The store button targets the store app's package with the link from
        // STR_NEW_APP_STORE_LINK_ANDROID.
        assertEquals("com.android.vending", store.`package`)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=new.app"), store.data)
    }
}
