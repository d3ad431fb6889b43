/*
 * Builds notification channels that share one name, high importance, the default notification
 * sound, vibration and public lock-screen visibility. prepare has to run before createChannel;
 * otherwise the sound is set with null audio attributes.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification channels of the app's notifications (Android O and later). */
object NotificationChannels {
    /**
     * Every channel shows this same user-visible name; only the id tells them apart.
     */
    private const val CHANNEL_NAME = "AI Fusion"

    private var soundAttributes: AudioAttributes? = null

    /** Builds the audio attributes the channels play their sound with, once. */
    fun prepare() {
        // Repeat calls keep the first attributes and build nothing new.
        if (soundAttributes == null) {
            soundAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        }
    }

    /** A high-importance channel of this id with the default notification sound and vibration. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: String): NotificationChannel =
        NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), soundAttributes)
            enableVibration(true)
            // Public visibility shows the full notification on a secure lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
}
