/*
 * Follows the notification flow end to end. A boot broadcast schedules one delayed work whose id
 * is stored in WorkIdStore, and scheduling again adds nothing. After a simulated day, the worker
 * posts the teaser and the stored ids are emptied. waitFor polls, idling the main looper and
 * sleeping, because these results arrive asynchronously.
 */
package com.milerio.animal.aimix.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.milerio.animal.aimix.AppRule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import workids.WorkIdStore

// WorkManager times delayed work by System.currentTimeMillis(): instrumenting it puts that on Robolectric's clock,
// so idling the looper a day makes the delay pass as it would on a device.
@Config(instrumentedPackages = ["androidx.work"])
@RunWith(RobolectricTestRunner::class)
class NotificationWorkTest {
    @get:Rule val rule = AppRule()

    /**
     * Makes up to 300 tries 20 ms apart, about six seconds of wall time, idling the main looper
     * before each check; it returns the first non-null value it gets.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun bootSchedulesTheWorkWhichShowsTheTeaserAndClearsItsIds() {
        val app = RuntimeEnvironment.getApplication()
        val store = WorkIdStore.instance
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // takeIf turns an empty list into null, so polling goes on until an id has been stored.
        val ids = waitFor("the scheduled work id") { runBlocking { store.loadWorkIds(app) }.takeIf { it.isNotEmpty() } }
        assertEquals(1, ids.size)
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(ids[0]).get().state)
        // Another boot while that work waits schedules nothing more.
        runBlocking { schedule.ScheduleManager.getInstance().schedule(app) }
        assertEquals(ids, runBlocking { store.loadWorkIds(app) })

        // A day later the worker runs: the teaser shows, its work id is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = waitFor("the teaser") { manager.allNotifications.firstOrNull() }
        val title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        // The title must be two non-empty names joined by " + ", then "= " and eight question
        // marks, for example "Lion + Cat = ????????".
        assertTrue(title, title.matches(Regex(".+ \\+ .+ = \\?{8}")))
        // Here takeIf returns the empty list itself, which is non-null, so waiting ends as soon as
        // the store is cleared.
        waitFor("the ids cleared") { runBlocking { store.loadWorkIds(app) }.takeIf { it.isEmpty() } }
    }
}
