/*
 * Builds and schedules the fusion teaser notification. schedule checks every work id kept in
 * WorkIdStore and enqueues one delayed NotificationShowWorker run only when none is still waiting.
 * doWork uses the single shared instance and the context stored by AppInitializer, so initialize
 * must run first. showNotification puts the same serialized collection into a launcher intent and
 * a lock-screen intent.
 */
package schedule

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.NotificationChannels
import com.google.gson.Gson
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.models.DNA
import com.milerio.animal.aimix.notification.lockscreen.NLSActivity
import com.milerio.animal.aimix.notification.schedule.worker.NotificationShowWorker
import com.milerio.animal.aimix.utils.MediaCacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import setup.AppInitializer
import startup.AppUpdateManagerHolder
import workids.WorkIdStore

/**
 * The app's local notifications: [schedule] enqueues a [NotificationShowWorker] run (its work id kept
 * in [WorkIdStore]) unless one is still waiting; the worker calls [doWork], which shows a fusion
 * teaser ("A + B = ????????") of a couple from the local character data. Tapping it opens the
 * launcher activity with the collection as "d0"; on the lock screen it opens [NLSActivity].
 */
class ScheduleManager private constructor() {

    /** Enqueues the notification work unless a stored work id is still enqueued or running. */
    suspend fun schedule(context: Context) {
        // WorkManager and the work-id store both get the application context, whatever context the
        // caller passed.
        val appContext = context.applicationContext
        val workManager = WorkManager.getInstance(appContext)
        val store = WorkIdStore.instance
        // getWorkInfoById(...).get() blocks until WorkManager answers, so the lookup runs on the
        // IO dispatcher.
        val waiting = withContext(Dispatchers.IO) {
            store.loadWorkIds(appContext).any { id ->
                val state = workManager.getWorkInfoById(id).get()?.state
                state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING
            }
        }
        // Only an enqueued or running id blocks scheduling. Succeeded, failed or cancelled ids, or
        // an empty store, let a new run be enqueued.
        if (waiting) return
        val request = OneTimeWorkRequest.Builder(NotificationShowWorker::class.java)
            .setInitialDelay(NOTIFICATION_DELAY_HOURS, TimeUnit.HOURS)
            .build()
        workManager.enqueue(request)
        // The id is stored so the next schedule call sees this run as waiting.
        store.addWorkId(appContext, request.id)
    }

    /** Shows the teaser of one couple of the local data; false when the data has no couple. */
    fun showNotification(context: Context): Boolean {
        // When the local data has no couple, no notification is posted and the result is false.
        val collection = pickCollection(context) ?: return false
        val json = Gson().toJson(collection)

        val openIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            // An explicit component in this package makes the tap open launcherClassName directly.
            component = ComponentName(context.packageName, AppUpdateManagerHolder.launcherClassName)
            putExtra("from", "From Notification")
            putExtra("d0", json)
            // NEW_TASK allows the start from a non-activity context. CLEAR_TOP removes activities
            // above an existing instance of that activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val lockIntent = Intent(context, NLSActivity::class.java).apply {
            putExtra("dataNotification", json)
            putExtra("idNotification", NOTIFICATION_ID)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent already issued under the
        // same request code, so a tap opens the newest teaser's collection.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, openIntent, flags)
        // A different request code keeps the full-screen intent separate from the content intent.
        val fullScreenIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 1, lockIntent, flags)

        val channelId = context.getString(R.string.default_notification_channel_id)
        val title = "${collection.dna1.name} + ${collection.dna2.name} = ????????"
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logoapp)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.notification_fusion_text))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setFullScreenIntent(fullScreenIntent, true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Build.VERSION_CODES.O on; on earlier versions the notification
        // posts without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            manager.createNotificationChannel(NotificationChannels.createChannel(channelId))
        }
        // The fixed id makes a new teaser replace an older one that is still shown.
        manager.notify(NOTIFICATION_ID, notification)
        return true
    }

    /** A random couple of the local character data, as the collection the evolution plays. */
    private fun pickCollection(context: Context): Collection? {
        val data = MediaCacheManager.getInstance(context).getData(context)
        // Gives null when the cached data parses to nothing; malformed JSON makes Gson throw.
        val characters = Gson().fromJson(data, Array<Character>::class.java) ?: return null
        // Characters without couples are dropped first, so data with no couples gives null instead
        // of a failed pick.
        val character = characters.filter { it.couple.isNotEmpty() }.randomOrNull() ?: return null
        // This cannot throw, because the filter kept only characters with at least one couple.
        val couple = character.couple.random()
        return Collection(
            0,
            "",
            couple.result,
            couple.imgCouple,
            couple.video,
            DNA(character.id, character.name, character.avatar, character.category),
            DNA(couple.id, couple.name, couple.avatar, couple.category),
            "recent_data"
        )
    }

    companion object shared {
        /** The notification id of the teaser (the worker cancels the older ids 12 and 19). */
        const val NOTIFICATION_ID = 1

        /** The teaser shows this long after it was scheduled. */
        const val NOTIFICATION_DELAY_HOURS = 24L

        private val instance = ScheduleManager()

        @JvmStatic
        fun current(): ScheduleManager = instance

        @JvmStatic
        fun getInstance(): ScheduleManager = instance

        /** Shows the notification now, with the context [AppInitializer.initialize] was given. */
        fun doWork() {
            // Throws when AppInitializer.initialize has not run in this process, because no
            // context is stored.
            val context = AppInitializer.context
                ?: throw IllegalStateException("AppInitializer.initialize was not called")
            instance.showNotification(context)
        }
    }
}
