/*
 * Has no layout of its own. On creation it routes straight to onboarding when the repository asks
 * for it, or otherwise to MainActivity2 with just_started set. It then finishes itself so it drops
 * out of the back stack.
 */
package sic.software.utastationsfinder.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.onboard.OnboardActivity

class SplashActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishSplashActivity()
        // finish() only schedules the teardown, so this line still runs and obtains the analytics
        // instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun finishSplashActivity() {
        if (Repository.sharedInstance.displayOnboard()) {
            startActivity(Intent(this, OnboardActivity::class.java))
        } else {
            val intent = Intent(this, MainActivity2::class.java)
            intent.putExtra("just_started", true)
            startActivity(intent)
        }
        finish()
    }
}
