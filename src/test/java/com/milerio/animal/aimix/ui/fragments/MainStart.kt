/*
 * Brings the app from a fresh splash to a settled main screen for Robolectric tests, and gives the
 * tests helpers to tap views and let time pass. launch builds the splash and waits for billing and
 * ads to be ready. It then drains the queued starts, runs the splash's result handler to get the
 * main intent, destroys the splash and builds MainActivity from that intent. tap, idle and waitFor
 * move the paused main looper's clock in small steps, with short real sleeps so background threads
 * can post back.
 */
package com.milerio.animal.aimix.ui.fragments

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdController2
import app.billing2.PurchaseManager
import app.ui.handlers.SplashResultHandler
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.activities.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's start as the settings, premium and ad tests need it: the splash runs until billing is set up and
 * its ready handler (SplashLambda kind 0) has chosen the ad network and set up the app-open ad; then the splash
 * opens MainActivity the way it does after onboarding (SplashResultHandler kind 1) and goes away, and the main
 * screen has had the server config's answer.
 */
object MainStart {
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // All three must hold at once: billing installed, a media provider other than -1, and the
        // session's query results published.
        waitFor("billing set up") {
            PurchaseManager.getInstance().isInstalled && AdController2.mediaProvider != -1 &&
                PurchaseManager.getInstance().session?.queryResults?.value != null
        }
        // Pops every start the splash has queued, so the intent read right after the handler runs
        // is the one that handler started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        SplashResultHandler(splash.get(), 1).invoke(null)
        val intent = shadowOf(app).nextStartedActivity
        // The splash goes through pause, stop and destroy in lifecycle order before the main
        // screen is built.
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor("the server config") { com.facebook.appevents.h_2.a != null }
        // The main screen gets two more seconds to settle, then its queued starts are dropped, so
        // each test begins with an empty queue.
        idle(2)
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    fun nav(main: ActivityController<MainActivity>): NavController =
        (main.get().supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    /**
     * Taps the shown view with this id on the current screen, then lets the app run for a while. The app's click
     * helper drops a tap that comes within 500 ms of the previous one (a static time that also outlives a test);
     * a user taps more slowly than that, so each tap here comes as the first in a while.
     */
    fun tap(main: ActivityController<MainActivity>, id: Int, seconds: Long = 1) {
        val view = visible(main.get().window.decorView, id)
        assertTrue("no shown view ${main.get().resources.getResourceEntryName(id)}", view != null)
        app.ui.ViewUtils.lastClickTime = 0
        view!!.performClick()
        idle(seconds)
    }

    /**
     * Searches depth-first in child order and returns the first shown match, or null if there is
     * none. A view that is not shown cuts off its whole subtree.
     */
    private fun visible(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) visible(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /**
     * Takes five 200 ms steps per second: idle(2) takes ten steps, which is 2 s of looper time and
     * at least 100 ms of real sleep. Zero seconds does nothing.
     */
    fun idle(seconds: Long) {
        repeat(seconds.toInt() * 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
    }

    /** Lets the main looper run (and background threads work) until the condition holds, at most 20 s of clock. */
    fun waitFor(what: String, condition: () -> Boolean) {
        var n = 0
        while (!condition()) {
            // The count is checked before each step, so at most 200 steps run; the 201st unmet
            // check fails the test.
            assertTrue("timed out waiting for $what", n++ < 200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
