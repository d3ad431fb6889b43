/*
 * Runs the fusion screen three ways. A normal fusion shows the evolution interstitial and lands on
 * the result. Back first shows an exit overlay and then, pressed again, goes home. A fusion with
 * the media server stopped lands on the fail screen, from which both retry and home lead home.
 * Every step goes through FusionRoute, which waits out the app's 500 ms tap guard before each tap.
 */
package com.milerio.animal.aimix.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.tellarex.ads.control.adstorage.AdsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvolutionFragmentTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun partnerStartsTheFusionWhichEndsOnTheResult() {
        val main = MainStart.launch()
        val nav = FusionRoute.toEvolution(main)
        val collection = (FusionRoute.current(main) as EvolutionFragment).getEvolutionArgs().collection
        // A collection opened from a partner carries the recent_data type.
        assertEquals("recent_data", collection.type)
        // The fusion waits for the Evolution button.
        MainStart.idle(2)
        assertEquals(R.id.evolutionFragment, nav.currentDestination?.id)
        // lastShowAdsInter is read only once the interstitial is preloaded, so a later value
        // proves this ad showed during evolve.
        MainStart.waitFor("the evolution interstitial") { AdsStorage.instance.getPreloadInter("type_inter_evolution") != null }
        val interClosedAt = AdsStorage.instance.lastShowAdsInter
        FusionRoute.evolve(main, nav)
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        // The interstitial showed and was closed on the way to the result.
        assertTrue(AdsStorage.instance.lastShowAdsInter > interClosedAt)
        // The result screen gets the same video the evolution screen was given.
        assertEquals(collection.video, (FusionRoute.current(main) as ResultFragment).args.collection.video)
    }

    @Test
    fun backShowsTheOverlayAndBackWhileItShowsGoesHome() {
        val main = MainStart.launch()
        val nav = FusionRoute.toEvolution(main)
        // Back counts as a tap for the guard, so each press waits first.
        FusionRoute.untilTapsCount()
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(1)
        assertEquals(R.id.evolutionFragment, nav.currentDestination?.id)
        // The first back stays on the screen and shows ivExit_d; the second, while it shows,
        // leaves for home.
        assertTrue(main.get().findViewById<View>(R.id.ivExit_d).isShown)
        FusionRoute.untilTapsCount()
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(1)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun videoThatFailsToOpenShowsTheFailScreenWithRetryAndHome() {
        val main = MainStart.launch()
        val nav = FusionRoute.toEvolution(main)
        // From here on every media request fails, for both fusions below.
        rule.server?.stop(0)
        FusionRoute.evolve(main, nav)
        assertEquals(R.id.evolutionFailFragment, nav.currentDestination?.id)
        // tv_retry leads home, not back to the evolution screen.
        FusionRoute.tap(main, R.id.tv_retry)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        FusionRoute.toEvolution(main)
        FusionRoute.evolve(main, nav)
        assertEquals(R.id.evolutionFailFragment, nav.currentDestination?.id)
        FusionRoute.tap(main, R.id.btn_home)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}
