/*
 * Runs the whole start as one test that prints each screen and saves two screenshots; it contains
 * no asserts. Host.boot starts the servers once before the class, and the okhttp logger then keeps
 * only warnings. NATIVE graphics mode makes the views draw real pixels, which snap needs.
 */
package sic.software.utastationsfinder

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.onboard.OnboardActivity
import sic.software.utastationsfinder.ui.activities.splash.SplashActivity

/**
 * The app's start (README): Android launches the launcher activity of a fresh install, with the
 * servers' stand-ins running; a user goes through onboarding, answers the first-run dialogs and
 * searches around Würzburg. Each step prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        // kept here: java.util.logging forgets the level of a logger nobody holds
        private val httpLog = Logger.getLogger("okhttp3.OkHttpClient")

        @BeforeClass @JvmStatic fun boot() {
            Host.boot()
            httpLog.level = Level.WARNING
        }
    }

    private fun show(step: String, text: String) = println("\n== $step\n$text")

    /** Saves what [activity]'s window draws as target/<name>.png. */
    private fun snap(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. snap must therefore run after the
        // activity is set up, because createBitmap throws for a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory and its target folder must already exist.
        // PNG is lossless, so the quality 100 has no effect.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun run() {
        bootDevice()
        val onboard = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), OnboardActivity::class.java)
        show("launcher, fresh install", screen(onboard))
        snap(onboard, "start-onboarding")
        onboard.findViewById<View>(R.id.fab).performClick()
        val main = follow(onboard, MainActivity2::class.java)
        // Two dialogs open on the first start. The first one's positive button is pressed, then
        // the OK button of the one left, and only then is the screen free.
        idleUntil { dialogs(main).size == 2 }
        show("main screen", screen(main))
        dialogs(main).first().requireView().findViewById<View>(R.id.id_button_dialog_reset_positive).performClick()
        (dialogs(main).single() as DialogFragment).requireView().findViewById<View>(R.id.listPriceOkButton).performClick()
        idleUntil { dialogs(main).isEmpty() }

        main.findViewById<View>(R.id.searchView).performClick()
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment).navController
        // The wait reads the destination from the NavHostFragment's controller, so it ends on the
        // navigation itself, not on a view.
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }
        show("search", screen(main))
        main.findViewById<EditText>(R.id.radiusSearchEditText).run {
            setText("Würzburg")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idleUntil { navController.currentDestination?.id == R.id.homeFragment }
        // A real one-second sleep gives work off the main thread time to finish before the idle
        // pass that follows.
        Thread.sleep(1000)
        idleUntil { true }
        show("map page, after the search", screen(main))
        main.findViewById<View>(R.id.mapListToggleImageView).performClick()
        idleUntil { true }
        show("list page", screen(main))
        snap(main, "start-list")
    }
}
