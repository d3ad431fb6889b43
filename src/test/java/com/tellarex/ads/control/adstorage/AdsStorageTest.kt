/*
 * Tests AdsStorage on a launched main screen. One test checks that the home screen shows at least
 * one native or banner ad view. The other checks that a second interstitial is skipped while the
 * interval stored in the default preferences has not passed. shownAds walks the view tree, and
 * showInter calls the storage with a helper built from the activity and the evolution interstitial
 * params, recording which callback ran.
 */
package com.tellarex.ads.control.adstorage

import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.fragments.MainStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AdsStorageTest {
    @get:Rule
    val rule = AppRule()

    private val storage get() = AdsStorage.instance

    /**
     * Collects shown ad views without descending into them; a hidden view skips its whole subtree.
     */
    private fun shownAds(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is NativeAdView || view is BaseAdView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownAds(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The two callbacks append "next" or "close" to the list, which records what the storage did.
     */
    private fun showInter(main: ActivityController<MainActivity>, events: MutableList<String>) =
        storage.showInter(InterstitialAdHelper(main.get(), main.get(), AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams),
            true, { events += "next" }, { events += "close" })

    @Test
    fun homeShowsANativeOrBanner() {
        val main = MainStart.launch()
        MainStart.idle(2)
        assertTrue(shownAds(main.get().window.decorView).isNotEmpty())
    }

    @Test
    fun interstitialWithinTheServersIntervalIsSkipped() {
        val main = MainStart.launch()
        // Waits for Home's preload under that key; without it, the first show would have nothing
        // to show.
        MainStart.waitFor("the evolution interstitial preloaded by Home") { storage.getPreloadInter("type_inter_evolution") != null }
        showInter(main, mutableListOf())
        MainStart.idle(1)
        // With the server's interval (kept in the default preferences) not yet passed, the next one is skipped.
        PreferenceManager.getDefaultSharedPreferences(main.get()).edit().putInt("INTERVAL_SHOW_ADS", 60).commit()
        MainStart.waitFor("the next interstitial") { storage.getPreloadInter("type_inter_evolution") != null }
        val capped = mutableListOf<String>()
        showInter(main, capped)
        MainStart.idle(1)
        // Only the next callback ran, and no close, so the capped interstitial was not shown.
        assertEquals(listOf("next"), capped)
    }
}
