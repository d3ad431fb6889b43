/*
 * Fills the activity's ExoPlayer with a bundled fallback video when no URLs are given, or
 * otherwise with media sources for up to three randomly picked URLs, then binds the player to the
 * view and starts repeating playback. The URL path first waits through SplashDelay on the IO
 * dispatcher before it builds any source.
 */
package app.ui.handlers

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import app.ui.binding.VideoPlayerBinding
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.milerio.animal.aimix.utils.MediaCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerSetup(private val activity: SplashActivity, private val binding: VideoPlayerBinding) {
    suspend operator fun invoke(urls: List<String>) {
        val defaultVideoUri = Uri.parse("android.resource://${activity.packageName}/2131951643")
        if (urls.isEmpty()) {
            activity.exoPlayer.setMediaItem(MediaItem.fromUri(defaultVideoUri))
        } else {
            withContext(Dispatchers.IO) { SplashDelay(activity).invoke() }
            // take(3) returns fewer items when fewer exist, so two cached URLs yield two sources
            // in shuffled order.
            val picked = urls.shuffled().take(3)
            val sources = ArrayList<MediaSource>()
            for (url in picked) {
                val manager = MediaCacheManager.getInstance(activity)
                sources.add(manager.createMediaSource(activity, "", MediaItem.fromUri(url)))
            }
            activity.exoPlayer.setMediaSources(sources)
        }
        binding.playerView.player = activity.exoPlayer
        with(activity.exoPlayer) {
            prepare()
            playWhenReady = true
            // REPEAT_MODE_ALL loops over the whole playlist rather than a single item.
            repeatMode = Player.REPEAT_MODE_ALL
            addListener(PlayerListener(activity))
        }
    }
}
