/*
 * Receives push messages and turns them into work requests and notifications that open the app's
 * main activity. onMessageReceived makes two independent checks: a non-empty data payload enqueues
 * a MyWorker request, and a notification payload with a non-null body builds a launcher intent and
 * hands it to showNotification. The intent's target class name comes from AppUpdateManagerHolder
 * at runtime. showNotification registers the channel on Android O and later, then posts the
 * notification under the fixed id 0. onNewToken passes each refreshed token to
 * sendRegistrationTokenToServer.
 */
package com.tellarex.ads.control.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.NotificationChannels
import com.milerio.animal.aimix.R
import startup.AppUpdateManagerHolder

class MyFirebaseMessagingService(



) : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("JaneDoe", "onMessageReceived: ")
        Log.d(TAG, "From: ${remoteMessage.from}")



        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // The request carries no input data, so the worker never sees the payload; the chain
            // holds this single request.
            val work=OneTimeWorkRequestBuilder<MyWorker>()
                .build()
            val workManager = WorkManager.getInstance(this@MyFirebaseMessagingService)
            workManager.beginWith(listOf(work)).enqueue()
        }

        var intent: Intent
        var pendingIntent: PendingIntent
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // The data-plus-body case copies every data entry into the intent's extras; for
            // example, data {"k":"v"} with body "Hi" yields extras from and k=v. A body with no
            // data sends only the from extra. A null body posts nothing.
            if (remoteMessage.data.isNotEmpty() && it.body != null) {
                val bundle = remoteMessage.data
                intent = Intent(Intent.ACTION_MAIN)
                intent.putExtra("from", "From NotificationRemote")
                for (key in bundle.keys) {
                    intent.putExtra(key, bundle[key])
                }
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // The explicit component makes the intent resolve to the main activity in this
                // package rather than to any launcher activity.
                intent.component = ComponentName(
                    this@MyFirebaseMessagingService.applicationContext.packageName, AppUpdateManagerHolder.mainActivityClassName
                )
                // With CLEAR_TOP, if the main activity is already in the task, the activities
                // above it are finished instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Request code 0: a PendingIntent still held for an equal intent (extras are not
                // compared) is reused, so its extras are replaced with this message's.
                pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // The enclosing condition already checked that the body is non-null, so the !!
                // here does not throw.
                showNotification(it.body!!, pendingIntent)
            } else if (it.body != null) {

                intent = Intent(Intent.ACTION_MAIN)
                intent.putExtra("from", "From NotificationRemote")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.component = ComponentName(
                    this@MyFirebaseMessagingService.applicationContext.packageName, AppUpdateManagerHolder.mainActivityClassName
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                showNotification(it.body!!, pendingIntent)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token received")
        sendRegistrationTokenToServer(token)
    }

    override fun onMessageSent(msgId: String) {
        Log.d(
            "JaneDoe",
            "Message sent with ID: $msgId"
        )
    }

private fun sendRegistrationTokenToServer(token: String?) {
    Log.d(TAG, "sendRegistrationTokenToServer()")
}


    private fun showNotification(messageBody: String, pendingIntent: PendingIntent) {
        // The same channel id is used for the builder and the created channel, so the notification
        // lands on the channel registered below.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri: Uri?

        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logoapp)
            .setContentTitle("AI Fusion")
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setColorized(true)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created again on every notification. Re-creating an existing id does
            // not reset settings the user has changed, and before O the builder's priority and
            // defaults apply instead.
            NotificationChannels.prepare()
            val channel = NotificationChannels.createChannel(channelId)
            notificationManager.createNotificationChannel(channel)
        }
        // With the fixed id 0, each new notification replaces the one still showing rather than
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

}
