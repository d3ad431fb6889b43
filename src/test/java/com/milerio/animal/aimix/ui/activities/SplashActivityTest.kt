/*
 * Checks where the launcher screen sends the user, based on the flags the onboarding screens leave
 * in Pref. A first run goes to the language screen, a run after the language step goes to the
 * intro, a run after both goes to main, and notification extras go to the notification screen.
 * SplashRoute starts SplashActivity and steps the main looper until an activity start is recorded,
 * so each test asserts on the intent for the next screen. The offline test also drives
 * ConnectivityManager through its Robolectric shadow and a sticky connectivity broadcast.
 */
package com.milerio.animal.aimix.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.ui.binding.VideoPlayerBinding
import com.google.android.gms.ads.BaseAdView
import com.milerio.animal.aimix.AppRule
import com.tellarex.ads.control.utils.Pref
import com.tellarex.umaxfoa.activities.IntroActivity
import com.tellarex.umaxfoa.activities.LanguageActivity
import onboarding.OnboardingFlow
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun firstRunPlaysTheSplashThenOpensTheLanguageScreen() {
        // setup() carries the activity through create, start and resume; idle(1000) then advances
        // the looper in ten 100 ms slices so the video and the banner can start.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SplashRoute.idle(1000)
        val binding = splash.getBinding() as VideoPlayerBinding
        assertEquals(View.VISIBLE, binding.coverImage.visibility)
        // The progress view is checked both for being shown and for running, so a spinner that
        // runs while hidden would fail.
        assertTrue(binding.progressSplash.isShown && binding.progressSplash.running)
        assertTrue("splash video plays", splash.exoPlayer.isPlaying && splash.ready)
        assertEquals(splash.exoPlayer, binding.playerView.player)
        // The splash banner shows at the bottom.
        assertTrue(binding.bottomFrame.isShown && (0 until binding.bottomFrame.childCount).any { binding.bottomFrame.getChildAt(it) is BaseAdView })

        val next = SplashRoute.nextStarted()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // After the first run, first_open must read 1; the default of 0 would mean it was never
        // written.
        assertEquals(1, Pref.getInt("first_open", 0))
        // The splash's interstitial showed (after its "loading ad" moment) before the language screen opened.
        val splashAd = OnboardingFlow.splashLoader!!
        // splashLoader is shared state in OnboardingFlow, read after the next screen has started;
        // its dialog must be among those ShadowDialog saw shown.
        assertTrue(splashAd.isShowing && ShadowDialog.getShownDialogs().contains(splashAd.dialog))
    }

    @Test
    fun laterStartGoesStraightToTheMainScreen() {
        // What the language and intro screens leave behind on the first run.
        Pref.putBoolean("Language_show_first_time", false)
        Pref.putBoolean("Intro_show_first_time", false)
        // With both first-time flags false, the splash skips the language and intro screens.
        val (splash, next) = SplashRoute.start()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash finishes itself as it hands off to the next screen.
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun startAfterTheLanguageButBeforeTheIntroEndedOpensTheIntro() {
        Pref.putBoolean("Language_show_first_time", false)
        val (_, next) = SplashRoute.start()
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun offlineTheSplashWaitsWithItsLoadingDialogUntilTheNetworkComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The active network is saved before it is cleared, so the same one can be put back later.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Being sticky, the broadcast also reaches receivers registered later, so the splash
        // created next sees the offline state.
        @Suppress("DEPRECATION") app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of looper time offline: the loading dialog must be up and no screen may
        // have started.
        SplashRoute.idle(3000)
        assertTrue(splash.loadingDialog.value.isShowing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The app takes at most one network change a second (by the wall clock) and drops the ones in between.
        Thread.sleep(1100)
        connectivity.setActiveNetworkInfo(network)
        @Suppress("DEPRECATION") app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // nextStarted steps the looper for up to 25 s until the language screen starts, and by
        // then the loading dialog must be gone.
        assertEquals(LanguageActivity::class.java.name, SplashRoute.nextStarted().component!!.className)
        assertFalse(splash.loadingDialog.value.isShowing)
    }

    @Test
    fun notificationDataOpensTheNotificationEntry() {
        // The app joins d0, d1 and d2 in order into the data_notification string: "collection:" +
        // "12|" + "from_notification".
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("d0", "collection:").putExtra("d1", "12|").putExtra("d2", "from_notification")
        val (splash, next) = SplashRoute.start(intent)
        assertEquals(NotificationActivity::class.java.name, next.component!!.className)
        assertEquals("collection:12|from_notification",
            next.getBundleExtra("data_notification")!!.getString("data_notification"))
        assertTrue(splash.get().isFinishing)
    }
}
