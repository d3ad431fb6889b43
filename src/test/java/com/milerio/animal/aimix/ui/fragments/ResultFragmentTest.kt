/*
 * Follows one fused result through the result screen. The test reaches the screen with
 * FusionRoute, waits for the video to play, and reads the database through the DAO from the Koin
 * container. Because stored rows are polled with waitFor, writes made after a tap are allowed to
 * land asynchronously. It then checks the favourite toggle, the share chooser, the round trip to
 * feedback and back, and the home button.
 */
package com.milerio.animal.aimix.ui.fragments

import android.content.Intent
import androidx.media3.ui.PlayerView
import app.repository.CollectionDao
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun resultPlaysIsKeptAsRecentFavouriteOnOffShareFeedbackHome() {
        val main = MainStart.launch()
        val nav = FusionRoute.toResult(main)
        // The collection passed in the screen's navigation args is the reference for every video
        // comparison below.
        val result = (FusionRoute.current(main) as ResultFragment).args.collection
        // The fused video plays (the evolution's player, handed on to the result's player view).
        val player = main.get().findViewById<PlayerView>(R.id.iv_premium_banner).player!!
        MainStart.waitFor("the result playing") { player.isPlaying }
        val dao = GlobalContext.get().get<CollectionDao>()
        // Lists the rows stored under the favorite_data key; it blocks the test thread until the
        // query returns.
        fun favourites() = runBlocking { dao.getCollections("favorite_data") }
        // Once played through, the result is kept in the recent list.
        MainStart.waitFor("the result kept as recent") { runBlocking { dao.getCollections("recent_data") }.any { it.video == result.video } }

        // The first tap adds exactly one row with this result's video, and the second tap removes
        // it, so the button toggles.
        FusionRoute.tap(main, R.id.btn_favorite)
        MainStart.waitFor("the favourite stored") { favourites().size == 1 }
        assertEquals(result.video, favourites()[0].video)
        FusionRoute.tap(main, R.id.btn_favorite)
        MainStart.waitFor("the favourite removed") { favourites().isEmpty() }

        FusionRoute.tap(main, R.id.btn_share)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Share goes through a chooser rather than a single target.
        assertEquals(Intent.ACTION_CHOOSER, share.action)

        FusionRoute.tap(main, R.id.iv_feedback)
        assertEquals(R.id.feedBackFragment, nav.currentDestination?.id)
        FusionRoute.untilTapsCount() // system back taps the screen's back icon
        main.get().onBackPressedDispatcher.onBackPressed()
        // One second lets the back navigation finish before the destination is read.
        MainStart.idle(1)
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)

        FusionRoute.tap(main, R.id.btn_home)
        // Home leaves the result screen for the home destination.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}
