package sic.software.utastationsfinder

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.WeakHashMap
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.OnboardVersion
import sic.software.utastationsfinder.data.parsers.OnboardParser
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.splash.SplashActivity

/** What the device does before the app's first activity: create the providers the manifest declares. */
fun bootDevice() {
    // The authority is the app's package plus ".com.squareup.picasso", as the manifest declares
    // it.
    Robolectric.setupContentProvider(PicassoProvider::class.java, "sic.software.utastationsfinder.com.squareup.picasso")
}

/** Runs the main looper until [done] holds, letting the app's background threads work meanwhile. */
fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
    // The default limit is 20 s: 20 × 1000 ms.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // This runs the tasks posted so far; results that background threads post meanwhile run on
        // the next pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // [done] is checked again after each pass before the time limit can fail the call.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives background threads time to work between passes.
        Thread.sleep(20)
    }
}

/** Starts the activity that [from] started last, as Android would, and returns it resumed. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    // Fail early, with the intent's target, when a different activity was started.
    check(intent.component?.className == type.name) { "started ${intent.component} instead of $type" }
    // The controller is kept so that [lifecycle] and [recreate] can drive this activity later.
    return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
}

/**
 * Weak keys let activities from finished tests be collected.
 */
private val controllers = WeakHashMap<Activity, ActivityController<*>>()

/** What drives [activity] through its lifecycle as Android does (pause, resume), for one that [follow] started. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> lifecycle(activity: T) = controllers.getValue(activity) as ActivityController<T>

/** [activity] made anew from its saved state, as Android does on a rotation. */
fun <T : Activity> recreate(activity: T): T = lifecycle(activity).recreate().get().also { controllers[it] = controllers[activity] }

/** The launcher after onboarding was done once: the main screen, with the bundled data loaded. */
fun startMain(): MainActivity2 {
    bootDevice()
    // Storing the current onboarding version makes the splash go straight to the main screen.
    App.database.onboardVersionDao().setOnboardVersion(OnboardVersion(OnboardParser.version()))
    val main = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity2::class.java)
    // Wait for both the bundled stations and the bundled texts.
    idleUntil { App.database.stationLastUpdateDao().lastUpdate() != null && App.database.localizationLastUpdateDao().lastUpdate() != null }
    return main
}

/** The texts of the views under [view] that are on screen, in drawing order. */
fun visibleTexts(view: View?): List<String> = when {
    // Views that are hidden or fully off screen contribute nothing.
    view == null || !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every dialog fragment showing in [activity], at any depth. */
fun dialogs(activity: FragmentActivity): List<DialogFragment> {
    // Child fragments are searched too, and only dialogs that are showing count.
    fun walk(fragments: List<Fragment>): List<DialogFragment> = fragments.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) +
            walk(it.childFragmentManager.fragments)
    }
    return walk(activity.supportFragmentManager.fragments)
}

/** What [activity] shows: its screen's texts, then those of each open dialog. */
fun screen(activity: Activity): String = buildString {
    append(activity.javaClass.simpleName).append(": ")
    append(visibleTexts(activity.window.decorView).joinToString(" | "))
    if (activity is FragmentActivity) dialogs(activity).forEach {
        append("\n  dialog ").append(it.javaClass.simpleName).append(": ")
        append(visibleTexts(it.dialog?.window?.decorView).joinToString(" | "))
    }
}
