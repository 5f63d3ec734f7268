/*
 * Walks the first launch. bootDevice registers the image provider, the splash activity is built,
 * and follow starts the onboarding activity that splash launched. Each of the three dot tabs is
 * selected in turn and checked against the pager's current page, its title and its decoded image.
 * The activity is then recreated, its button must open the main activity and finish itself, and
 * relaunch runs last.
 */
package sic.software.utastationsfinder

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sic.software.utastationsfinder.ui.activities.main.MainActivity2
import sic.software.utastationsfinder.ui.activities.onboard.OnboardActivity
import sic.software.utastationsfinder.ui.activities.splash.SplashActivity
import sic.software.utastationsfinder.ui.fragments.onboard.OnboardFragment

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun threePagesWithTheirImagesAndDots_thenTheButtonOpensTheMainScreen() {
        bootDevice()
        val onboard = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), OnboardActivity::class.java)
        val pager = onboard.findViewById<ViewPager>(R.id.viewPager)
        val dots = onboard.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(3, dots.tabCount)
        listOf("Find stations" to R.drawable.onboard_1, "Filter what you need" to R.drawable.onboard_2, "Keep favorites" to R.drawable.onboard_3)
            .forEachIndexed { page, (title, image) ->
                dots.getTabAt(page)!!.select()
                assertEquals(page, pager.currentItem)
                // For a fragment pager adapter, instantiateItem returns the fragment already added
                // for that position, so requireView reads the page on screen.
                val view = (pager.adapter!!.instantiateItem(pager, page) as OnboardFragment).requireView()
                assertEquals(title, view.findViewById<TextView>(R.id.id_text_view_onboard_title).text)
                // Picasso decodes the drawable the page names and hands it over in timed batches
                val imageView = view.findViewById<ImageView>(R.id.id_image_view_onboard_image)
                waitFor { imageView.drawable is BitmapDrawable }
                val bitmap = shadowOf((imageView.drawable as BitmapDrawable).bitmap)
                // The bitmap shown is derived from another one: createdFromBitmap reaches the
                // source bitmap, and createdFromResId names the drawable that source was decoded
                // from.
                assertEquals(image, shadowOf(bitmap.createdFromBitmap).createdFromResId)
            }
        // recreate hands the activity's controller to the new instance, so later lifecycle calls
        // and follow keep working after the rotation.
        val turned = recreate(onboard) // a rotation keeps the page's texts
        val turnedPager = turned.findViewById<ViewPager>(R.id.viewPager)
        val page = (turnedPager.adapter!!.instantiateItem(turnedPager, turnedPager.currentItem) as OnboardFragment).requireView()
        // The loop ended on tab 2, so the recreated pager must still be on the third page, whose
        // title is "Keep favorites".
        assertEquals("Keep favorites", page.findViewById<TextView>(R.id.id_text_view_onboard_title).text)
        turned.findViewById<View>(R.id.fab).performClick()
        follow(turned, MainActivity2::class.java)
        assertTrue(turned.isFinishing)
        relaunch() // onboarding is not shown again
    }
}
