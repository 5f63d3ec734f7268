package sic.software.utastationsfinder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.splash.SplashActivity

/** [idleUntil] with the clock moving on, for what runs on timers (animations, Picasso's batches). */
fun waitFor(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** [waitFor] with [activity] drawn frame by frame, as the display does: drawer slides settle while drawing. */
fun drawUntil(activity: Activity, done: () -> Boolean) =
    waitFor { activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); done() }

/** The open dialog of type [T]. */
inline fun <reified T : DialogFragment> MainActivity2.dialog(): T = dialogs(this).filterIsInstance<T>().single()

/** The launcher once more, as the user opens the app again: the main screen it leads to. */
fun relaunch(): MainActivity2 =
    follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity2::class.java)

/** What the dialog shows. */
fun DialogFragment.texts() = visibleTexts(dialog?.window?.decorView)

/** Taps the on-screen row under [root] that shows [text] (the view that takes the click). */
fun tap(root: View, text: String) {
    fun find(v: View): View? = when {
        // isShown skips text inside hidden parents, so hidden copies of the same label are
        // ignored.
        v is TextView && v.text.toString() == text && v.isShown -> v
        // Depth-first: the first visible match in child order wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Fails with the text when nothing visible matches.
    var v: View = checkNotNull(find(root)) { "no \"$text\" on screen" }
    // Climbs to the nearest ancestor that has a click listener.
    while (!v.hasOnClickListeners()) {
        val parent = v.parent
        // Inside an AdapterView the click goes to the adapter view as an item click instead.
        if (parent is AdapterView<*>) return run { parent.performItemClick(v, parent.getPositionForView(v), 0) }
        // The cast fails when the climb reaches the root without finding a listener.
        v = parent as View
    }
    v.performClick()
}

/** Runs [action], then waits until the navigation graph shows the screen class named [screen]. */
fun MainActivity2.go(screen: String, action: () -> Unit) {
    action()
    // Only the simple class name is compared, so two screens with the same simple name look alike
    // here.
    waitFor { page()?.javaClass?.simpleName == screen }
}

/** Back, as the device's back button gives it. */
fun MainActivity2.back() = onBackPressedDispatcher.onBackPressed()

/** Taps what shows [text] on the screen the navigation graph shows. */
fun MainActivity2.tapOn(text: String) = tap(page()!!.requireView(), text)

/** Opens the side menu from the home screen's menu icon, as the user does. */
fun MainActivity2.openSideMenu() {
    findViewById<View>(R.id.sideMenuImageView).performClick()
    drawUntil(this) { findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START) }
}
