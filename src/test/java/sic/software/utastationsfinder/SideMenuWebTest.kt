/*
 * Tests the links of the side menu and the web page that a push message opens. Each link is
 * checked through shadowOf(main).nextStartedActivity, which returns the next started intent and
 * removes it from the queue, so each check must follow the tap that started it. The web test
 * starts a second MainActivity2 with a push notification's extras and steps back through the
 * WebView's history before leaving the page.
 */
package sic.software.utastationsfinder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.dialogs.sidemenu.SideMenuDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SideMenuWebTest {

    @Test
    fun sideMenu_linkOpensItsPage_subMenuMailEntryWritesTheMail() {
        val main = startMain()
        main.openSideMenu()
        val menu = main.findViewById<View>(R.id.sideMenuFragment)
        assertEquals(listOf("Imprint", "Contact", "Settings"), visibleTexts(menu))
        tap(menu, "Imprint")
        shadowOf(main).nextStartedActivity.run {
            assertEquals(Intent.ACTION_VIEW, action)
            assertEquals(Uri.parse("https://example.org/imprint"), data)
        }
        tap(menu, "Contact")
        waitFor { dialogs(main).any { it is SideMenuDialog } }
        val subMenu = main.dialog<SideMenuDialog>()
        waitFor { subMenu.texts() == listOf("Website", "Write an e-mail") }
        tap(subMenu.requireView(), "Write an e-mail")
        // The started intent carries the mail as its EXTRA_INTENT, as a chooser intent does.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("contact@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback on the app", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is read as a CharSequence extra and must be exactly the greeting and two line
        // breaks.
        assertEquals("Hello,\n\n", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun pushMessage_opensItsPage_linksTelAndMail_backStepsThroughTheHistory() {
        startMain()
        // what the notification of a push message starts
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity2::class.java)
            .putExtra("title", "News").putExtra("url", "https://example.org/news")
        // setup() takes the activity through create, start and resume with the push's extras, as
        // the notification would start it.
        val main = Robolectric.buildActivity(MainActivity2::class.java, push).setup().get()
        waitFor { main.page()?.javaClass?.simpleName == "WebContentFragment" }
        assertTrue(screen(main), screen(main).startsWith("MainActivity2: News"))
        val page = main.findViewById<WebView>(R.id.id_web_view_web_content)
        assertEquals("https://example.org/news", shadowOf(page).lastLoadedUrl)

        val links = shadowOf(page).webViewClient
        // shouldOverrideUrlLoading returns true for tel and mailto links, which leave the page as
        // dial and mail intents, and false for a web link, which the WebView loads itself.
        assertTrue(links.shouldOverrideUrlLoading(page, "tel:+49931123"))
        // Intents are compared by toString because Intent does not override equals.
        assertEquals(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+49931123")).toString(), shadowOf(main).nextStartedActivity.toString())
        assertTrue(links.shouldOverrideUrlLoading(page, "mailto:info@example.org?subject=Hi"))
        shadowOf(main).nextStartedActivity.run {
            assertEquals(listOf("info@example.org"), getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals("Hi", getStringExtra(Intent.EXTRA_SUBJECT))
        }
        assertFalse(links.shouldOverrideUrlLoading(page, "https://example.org/more"))
        // the WebView follows the link itself, and keeps the pages it showed
        shadowOf(page).pushEntryToHistory("https://example.org/news")
        // In Robolectric, loadUrl adds nothing to the WebView's history, so the entries are pushed
        // by hand before and after it and the back press has a page to return to.
        page.loadUrl("https://example.org/more")
        shadowOf(page).pushEntryToHistory("https://example.org/more")

        // The first back press goes back inside the WebView and keeps the fragment; only the
        // second leaves it for HomeFragment.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://example.org/news", page.url)
        assertEquals("WebContentFragment", main.page()?.javaClass?.simpleName)
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.page()?.javaClass?.simpleName == "HomeFragment" }
    }
}
