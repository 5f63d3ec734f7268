/*
 * Runs the app's server jobs against the servers that Host.boot starts once for the class: the
 * data update, prices, the route search, login, push registration and the handling of stored
 * timestamps. Each test calls startMain and then waits for the jobs' effects in the database, in
 * App.preferences or in the result shown on the home page. Host.backend and Host.prices can be
 * switched to failing. The test that does this switches them back in a finally block, because the
 * servers are booted once and are shared by every test of the class.
 */
package sic.software.utastationsfinder

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import java.util.Locale
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import sic.software.utastationsfinder.ui.fragments.home.HomeFragment
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.CustomizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.LocalizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.StationLastUpdate
import sic.software.utastationsfinder.data.dataobjects.SearchType
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.repository.UpdateUnit
import sic.software.utastationsfinder.push.UtaMessagingService
import sic.software.utastationsfinder.stubs.SnsStandIn

/** The jobs that talk to the app's servers, run against their stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun boot() = Host.boot()
    }

    @Test
    fun updates_fromTheServer_reachTheDatabase_andShowInASearch() {
        val main = startMain()
        // The texts and the colour below are read only after both update stamps equal the
        // server's.
        idleUntil { App.database.stationLastUpdateDao().lastUpdate() == "2024-06-01T00:00:00+0000" }
        idleUntil { App.database.customizationLastUpdateDao().lastUpdate() == "2024-06-01T00:00:00+0000" }
        assertEquals("My favourites", App.database.localizationDao().getValueForIdentifierAndLanguage("STR_TITLE_FAVORITES", "en"))
        assertEquals(0xffc0001a.toInt(), Repository.sharedInstance.colorCiMain())
        // the bundled stations stay, the server's are added
        assertEquals(2, App.database.stationDao().getStationsForIds(listOf(100001, 100301)).size)

        main.searchPlace("Kassel")
        // containsAll, not equality: other stations may be in the result as well.
        assertTrue(main.result().stationClusterItems.map { it.station.id }.containsAll(listOf(100301L, 100302L)))
    }

    @Test
    fun prices_comeFromThePriceServer_withCheapestAndClosestMarked_andOldOnesDropped() {
        val main = startMain()
        main.searchPlace("Würzburg")
        // Prices arrive after the result is first shown, so the test waits until an item has a
        // price before it reads any.
        idleUntil { main.result().stationClusterItems.any { it.price != null } }
        // associateBy keys the items by station id so each can be picked by its number. The checks
        // allow a difference of 0.0005: 1.299 × 1.19 = 1.54581, which passes as 1.546.
        val items = main.result().stationClusterItems.associateBy { it.station.id }
        // net 1.299 + 19 % VAT for diesel, an hour old
        assertEquals(1.546f, items.getValue(100101).price!!, 0.0005f)
        // 100 hours is older than the default age of 3 days: dropped; 30 hours is kept
        assertNull(items.getValue(100104).price)
        assertEquals(1.558f, items.getValue(100103).price!!, 0.0005f)
        // Only 100102 may be marked cheapest; the closest mark is only counted, not tied to an id.
        assertEquals(listOf(100102L), items.values.filter { it.isCheapest }.map { it.station.id })
        assertEquals(1, items.values.count { it.isClosest })
    }

    @Test
    fun routeSearch_asksTheDirectionsServer_andFindsTheStationsAlongTheRoute() {
        val main = startMain()
        main.openSearch()
        main.findViewById<View>(R.id.routeTab).performClick()
        idleUntil { main.findViewById<View>(R.id.originEditText)?.isShown == true }
        main.findViewById<EditText>(R.id.originEditText).setText("Frankfurt am Main")
        main.findViewById<EditText>(R.id.destinationEditText).run {
            setText("Würzburg")
            // Sending IME_ACTION_SEARCH from the destination field starts the route search, with
            // the origin already filled.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idleUntil { main.page() is HomeFragment }
        val result = main.result()
        assertEquals(SearchType.ROUTE, result.search.type)
        // The route's length is checked against a range of 90 to 110 km, not an exact value.
        assertTrue(result.search.direction.distanceInMeters in 90_000..110_000)
        val ids = result.stationClusterItems.map { it.station.id }
        assertTrue(ids.toString(), ids.containsAll(listOf(100003L, 100101L)))
        assertFalse(ids.any { it >= 100201 })
        assertEquals("Frankfurt am Main - Würzburg", result.search.title)

        // the route is offered again as a recent one, and a tap on it asks for it again
        Repository.sharedInstance.setSearchRadiusMeters(10000.0)
        // A place search in between makes the last result a radius one, which leaveAtOnce then
        // checks is still in place after each abort.
        main.searchPlace("Nürnberg")
        main.openSearch()
        main.findViewById<View>(R.id.routeTab).performClick()
        idleUntil { main.findViewById<RecyclerView>(R.id.routesRecyclerView)?.let { rows(it) } == listOf("Frankfurt am Main - Würzburg") }

        // leaving at once, while the places or the route are still asked for, starts no route search
        fun leaveAtOnce(ask: () -> Unit) {
            ask()
            main.back()
            // The nav host's pending transactions run at once, so the back step is complete before
            // the wait starts.
            main.supportFragmentManager.findFragmentById(R.id.navigationFragment)!!.childFragmentManager.executePendingTransactions()
            // The wait lasts 1.5 s of wall-clock time, so a route search still under way would
            // have time to arrive and change the result checked next.
            val until = System.currentTimeMillis() + 1500
            idleUntil { System.currentTimeMillis() > until }
            assertEquals(SearchType.RADIUS, main.result().search.type)
            main.openSearch()
            // The search page is opened again on the route tab, so the next step starts with the
            // recent route listed.
            main.findViewById<View>(R.id.routeTab).performClick()
            idleUntil { main.findViewById<RecyclerView>(R.id.routesRecyclerView)?.let { rows(it) } == listOf("Frankfurt am Main - Würzburg") }
        }
        leaveAtOnce {
            main.findViewById<EditText>(R.id.originEditText).setText("Würzburg")
            main.findViewById<EditText>(R.id.destinationEditText).run { setText("Frankfurt am Main"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        }
        // The second abort taps the recent route instead of typing one.
        leaveAtOnce { tapRow(main.findViewById(R.id.routesRecyclerView), "Frankfurt am Main - Würzburg") }
        tapRow(main.findViewById(R.id.routesRecyclerView), "Frankfurt am Main - Würzburg")
        idleUntil { main.page() is HomeFragment }
        // The final tap is allowed to finish and must give the same ids, in the same order, as the
        // first route search.
        assertEquals(ids, main.result().stationClusterItems.map { it.station.id })
    }

    @Test
    fun login_storesTheCredentialsEncrypted_andLogoutClearsThem() {
        startMain()
        val repository = Repository.sharedInstance
        var failed = false
        // A wrong password must leave no username stored.
        repository.login("driver@example.com", "wrong").subscribe({}, { failed = true })
        idleUntil { failed }
        assertNotEquals("driver@example.com", App.preferences.getUsername())

        var done = false
        repository.login("driver@example.com", "road-2024").subscribe { done = true }
        idleUntil { done }
        assertEquals("driver@example.com", App.preferences.getUsername())
        assertEquals("road-2024", App.preferences.getPassword())
        // Every value in the "uta" preferences file is joined into one string and searched for the
        // password, so no stored value may hold it in plain text.
        val stored = App.instance.getSharedPreferences("uta", Context.MODE_PRIVATE).all.values.joinToString()
        assertFalse(stored.contains("road-2024"))

        repository.logout()
        assertNotEquals("driver@example.com", App.preferences.getUsername())
    }

    @Test
    fun push_aNewTokenIsRegisteredAndSubscribed_aLanguageChangeMovesTheSubscription_aMessageOpensItsPage() {
        val main = startMain()
        val service = Robolectric.setupService(UtaMessagingService::class.java)
        // registered() gives the token held for the stored endpoint. topic() gives the first
        // element of the pair stored for the subscription; the check further down shows that this
        // element is the topic and that the second is the endpoint.
        fun registered() = App.preferences.endpointArn?.let { SnsStandIn.endpoints[it] }
        fun topic() = App.preferences.subscriptionArn?.let { SnsStandIn.subscriptions[it] }?.first
        service.onNewToken("token-1")
        // The wait requires the endpoint, the topic and pushLanguage together before the asserts
        // read them.
        idleUntil { registered() == "token-1" && topic() != null && App.preferences.pushLanguage != null }
        assertEquals("arn:aws:sns:eu-central-1:000000000000:news-en", topic())
        assertEquals("en", App.preferences.pushLanguage)

        // a new token replaces the endpoint of the old one
        service.onNewToken("token-2")
        idleUntil { registered() == "token-2" && topic() != null }
        // After the second token only one endpoint and one subscription remain: the old ones are
        // replaced, not kept beside the new ones.
        assertEquals(listOf("token-2"), SnsStandIn.endpoints.values.toList())
        assertEquals(1, SnsStandIn.subscriptions.size)

        val language = Locale.getDefault()
        // Locale.setDefault changes the locale for the whole JVM, so the old one is restored in
        // finally; otherwise later tests would run in German.
        Locale.setDefault(Locale.GERMANY)
        try {
            UtaMessagingService.refreshSubscription(App.instance)
            idleUntil { App.preferences.pushLanguage == "de" }
            assertEquals(listOf("arn:aws:sns:eu-central-1:000000000000:news-de" to App.preferences.endpointArn),
                SnsStandIn.subscriptions.values.toList())
        } finally {
            Locale.setDefault(language)
        }

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "News"); putString("message", "New stations"); putString("url", "https://example.org/news")
        }))
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single(): the first message must raise exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("News", shadowOf(notification).contentTitle)
        // savedIntent is the intent wrapped by the notification's PendingIntent, so the activity
        // and url it would open are read without firing it.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity2::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/news", opened.getStringExtra("url"))

        // a second message opens its own page
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "More news"); putString("message", "New prices"); putString("url", "https://example.org/prices")
        }))
        // The second notification is found by its title, and its own url is checked, so it must
        // not carry the first message's extras.
        val second = shadowOf(manager).allNotifications.first { shadowOf(it).contentTitle == "More news" }
        assertEquals("https://example.org/prices", shadowOf(second.contentIntent).savedIntent.getStringExtra("url"))
    }

    @Test
    fun updates_aStoredTimestampInAnotherFormat_fallBackToTheBundledFiles_thenTheServer() {
        startMain()
        val server = "2024-06-01T00:00:00+0000"
        val database = App.database
        fun stamps() = listOf(database.stationLastUpdateDao().lastUpdate(), database.localizationLastUpdateDao().lastUpdate(),
            database.customizationLastUpdateDao().lastUpdate())
        // All three stamps must first equal the server's before they are overwritten.
        idleUntil { stamps() == listOf(server, server, server) }
        // stamps written with a colon in the offset, as the next start finds them
        database.stationLastUpdateDao().setLastUpdateStation(StationLastUpdate("2024-06-01T00:00:00+00:00"))
        database.localizationLastUpdateDao().setLastUpdateLocalization(LocalizationLastUpdate("2024-06-01T00:00:00+00:00"))
        database.customizationLastUpdateDao().setLastUpdateCustomization(CustomizationLastUpdate("2024-06-01T00:00:00+00:00"))
        UpdateUnit().update(App.instance) // what the app's start runs
        // The wait passes only when all three stamps are back to the server's value, so a stored
        // offset with a colon must not stop the update.
        idleUntil { stamps() == listOf(server, server, server) }
    }

    @Test
    fun failingServers_leaveTheDataAsItWas() {
        // Both servers fail from before the start, so the first update already meets the failure.
        Host.backend.failing = true
        Host.prices.failing = true
        try {
            val main = startMain()
            assertEquals("2024-01-01T00:00:00+0000", App.database.stationLastUpdateDao().lastUpdate())
            assertNull(App.database.stationDao().getStationForId(100301))
            main.searchPlace("Würzburg")
            // The fixed sleep gives the failing price request real time to return before the idle
            // pass, after which every price must still be null.
            Thread.sleep(500)
            idleUntil { true }
            assertTrue(main.result().stationClusterItems.all { it.price == null })
        } finally {
            // The flags are reset even when an assert fails, because the servers are shared with
            // the other tests of the class.
            Host.backend.failing = false
            Host.prices.failing = false
        }
    }
}
