/*
 * Helpers that move the app forward by stepping Robolectric's paused main looper in 100 ms slices,
 * with a short real sleep between slices so background threads can post their results back. start
 * builds SplashActivity and returns its controller together with the next intent. open builds
 * whichever activity an intent names.
 */
package com.milerio.animal.aimix.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start as the onboarding tests drive it: the launcher screen runs until it opens the next screen. */
object SplashRoute {
    /** Starts SplashActivity with this intent and lets the app run until it starts its next screen. */
    fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)):
        Pair<ActivityController<SplashActivity>, Intent> {
        // setup() brings the activity to resumed before polling starts.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        return splash to nextStarted()
    }

    /** Runs the main looper (background work goes on meanwhile) until an activity is started: its intent. */
    fun nextStarted(maxSeconds: Int = 25): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var steps = 0
        while (true) {
            // nextStartedActivity removes the intent it returns from the shadow's queue, so each
            // start is seen once.
            app.nextStartedActivity?.let { return it }
            // With the default of 25 this allows 250 slices of 100 ms, counted in looper time
            // rather than wall time.
            assertTrue("no screen opened within $maxSeconds s", steps++ < maxSeconds * 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The 5 ms real sleep lets worker threads post to the looper before the next slice.
            Thread.sleep(5)
        }
    }

    /** Opens the screen the app asked for. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()

    /**
     * Advances looper time in whole 100 ms slices: 250 runs two slices, and anything under 100
     * runs none.
     */
    fun idle(millis: Long) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
