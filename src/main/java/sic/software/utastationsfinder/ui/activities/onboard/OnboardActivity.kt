/*
 * Shows the onboarding pages in a swipeable pager with tabs and moves on to the main screen when
 * the floating button is tapped. The pages come from OnboardParser.pages(), and the tab layout is
 * bound to the pager so that swipes and tab taps stay in step. Leaving records completion in the
 * repository, starts MainActivity2 with the just_started flag and finishes this activity, so back
 * does not return to it.
 */
package sic.software.utastationsfinder.ui.activities.onboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.parsers.OnboardParser
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.fragments.onboard.components.OnboardPagerAdapter
import sic.software.utastationsfinder.ui.helpers.customize
import sic.software.utastationsfinder.ui.helpers.CustomColor

class OnboardActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: OnboardPagerAdapter
    private lateinit var tabLayout: TabLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard)
        findViewById<FloatingActionButton>(R.id.fab)
                .customize(CustomColor.PRIMARY_BACKGROUND, CustomColor.CI)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            startMapsActivity()
        }
        pagerAdapter = OnboardPagerAdapter(supportFragmentManager, OnboardParser.pages())
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = pagerAdapter
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The indicator colour comes from the repository and is applied again on each tab
                // selection, not once in onCreate.
                tabLayout.setSelectedTabIndicatorColor(Repository.sharedInstance.colorLightSecondary())
            }
        })
    }

    private fun startMapsActivity() {
        // Completion is recorded before navigating, and the just_started extra matches what
        // SplashActivity adds when it skips onboarding.
        Repository.sharedInstance.onboardFinished()
        val i = Intent(this, MainActivity2::class.java)
        i.putExtra("just_started", true)
        startActivity(i)
        finish()
    }

}
