/*
 * Runs the first-run language screen after the splash route. SplashRoute.start gives the intent
 * that opens the screen. The splash loader's interstitial callback is compared before and after,
 * which shows the screen set its own callback. The test then picks row 2 and confirms. Confirming
 * saves the language and flag, clears the first-run flag, applies the locale to the resources, and
 * opens the intro.
 */
package com.tellarex.umaxfoa.activities

import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.ui.activities.SplashRoute
import com.tellarex.ads.control.utils.Pref
import databinding.LanguageBinding
import onboarding.OnboardingFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the list shows below its native ad
class LanguageActivityTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun firstRunPickAndConfirmSavesTheLanguageAppliesItAndOpensTheIntro() {
        // Only the second value, the intent to the language screen, is used.
        val (_, toLanguage) = SplashRoute.start()
        // The splash's full-screen ad is the language screen's too: the screen shows it (again, as it showed at the splash).
        val splashAd = OnboardingFlow.splashLoader!!.ad!!.ad as InterstitialAd
        val shownAtSplash = splashAd.fullScreenContentCallback
        val language = SplashRoute.open<LanguageActivity>(toLanguage).get()
        SplashRoute.idle(500)
        // assertNotSame compares identity, so a new callback object shows the screen installed its
        // own.
        assertNotSame(shownAtSplash, splashAd.fullScreenContentCallback)
        val binding = language.binding as LanguageBinding
        // More than two rows, so position 2 exists for the pick below.
        assertTrue(binding.list.adapter!!.itemCount > 2)
        assertFalse("confirm waits for a pick", binding.confirmButton.isEnabled)
        language.onBackPressedDispatcher.onBackPressed()
        assertFalse("back does not leave the first-run language screen", language.isFinishing)

        // The row at position 2 is the one the saved fr values below belong to.
        val row = binding.list.findViewHolderForAdapterPosition(2)!!.itemView
        row.performClick()
        SplashRoute.idle(500)
        assertTrue(binding.confirmButton.isEnabled)
        // The view holder is looked up again after the pick, since the list rebinds the row to
        // show its check.
        assertEquals(View.VISIBLE, binding.list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<View>(com.milerio.animal.aimix.R.id.language_item_check).visibility)

        binding.confirmButton.performClick()
        // The preferences are read with an empty default, so a missing value fails.
        assertEquals("fr", Pref.getString("language", ""))
        assertEquals("🇫🇷", Pref.getString("flag", ""))
        assertFalse(Pref.getBoolean("Language_show_first_time", true))
        // The locale is applied to this activity's resources straight away, not only saved.
        assertEquals("fr", language.resources.configuration.locales[0].language)
        assertEquals(IntroActivity::class.java.name, SplashRoute.nextStarted(5).component!!.className)
    }
}
