/*
 * Walks the intro pager the way a new user would. The splash runs until it has set
 * AppConfig.introData, its queued starts are dropped, and IntroActivity is built directly. The
 * test then checks the first page, a next-and-back round trip, next through every page until the
 * button reads Done, and Done opening the main screen and finishing the intro.
 */
package com.tellarex.umaxfoa.activities

import android.view.View
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.milerio.animal.aimix.ui.activities.SplashRoute
import com.milerio.animal.aimix.ui.fragments.MainStart
import com.tellarex.ads.control.utils.Pref
import databinding.IntroBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun nextThroughThePagesOpensTheMainScreenAndBackStepsBack() {
        // The splash runs until it has handed the intro pages over; the intro opens as the language screen opens it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        MainStart.waitFor("intro pages") { config.AppConfig.introData != null }
        // Drains the splash's starts so the later check for none started sees only the intro's.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        SplashRoute.idle(500)
        val binding = intro.binding as IntroBinding
        val pages = binding.viewPager.adapter!!.itemCount
        // Five pages: the loop below takes four clicks to reach index 4.
        assertEquals("3 pages and 2 ad pages", 5, pages)
        // The flag is read with a default of true, so false shows that opening the intro wrote it.
        assertFalse(Pref.getBoolean("Intro_show_first_time", true))
        assertEquals(View.GONE, binding.backButton.visibility)
        intro.onBackPressedDispatcher.onBackPressed()
        // On the first page, system back does not finish the activity.
        assertFalse("back does not leave the intro", intro.isFinishing)

        binding.nextButton.performClick()
        SplashRoute.idle(500)
        binding.backButton.performClick()
        SplashRoute.idle(500)
        // Next then back returns to index 0, where back is hidden again.
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(View.GONE, binding.backButton.visibility)

        // Before each click the button reads Next; after it the pager is on that page and back is
        // visible. After page 4 the button reads Done.
        for (page in 1 until pages) {
            assertEquals("Next", binding.nextButton.text.toString())
            binding.nextButton.performClick()
            SplashRoute.idle(500)
            assertEquals(page, binding.viewPager.currentItem)
            assertEquals(View.VISIBLE, binding.backButton.visibility)
        }
        assertEquals("Done", binding.nextButton.text.toString())
        // Reaching the last page starts nothing by itself.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null)

        binding.nextButton.performClick()
        assertEquals(MainActivity::class.java.name, SplashRoute.nextStarted(5).component!!.className)
        // Done starts the main screen and finishes the intro.
        assertTrue(intro.isFinishing)
    }
}
