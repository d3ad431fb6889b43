/*
 * Forwards player events to the video callback registered under "evolution_key" in the host's
 * listeners, logging each one. Ready events also read the host's index and url list under the same
 * key to report the current item. Any player error hands control back to the host's retryNextLink.
 */
package app.media

import callback.VideoCallbackBase
import android.util.Log
import r0.D_2
import r0.z_2

class PlayerStateListener(val playerHost: MediaPlayerStorage) : D_2 {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        Log.d("MediaPlayerStorage", "onIsLoadingChanged evolution_key: $isLoading")
        (ViewUtils.getOrNull("evolution_key", playerHost.listeners) as VideoCallbackBase?)?.onLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log.d("MediaPlayerStorage", "onIsPlayingChanged evolution_key: $isPlaying")
        (ViewUtils.getOrNull("evolution_key", playerHost.listeners) as VideoCallbackBase?)?.onPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // If no callback is registered, the state change is dropped here, so nothing below runs
        // and nothing is logged.
        val videoCallback = ViewUtils.getOrNull("evolution_key", playerHost.listeners) as VideoCallbackBase? ?: return
        when (playbackState) {
            2 -> {
                Log.d("MediaPlayerStorage", "STATE_BUFFERING evolution_key")
                videoCallback.onBuffering()
            }
            3 -> {
                Log.d("MediaPlayerStorage", "STATE_READY evolution_key")
                // A missing index counts as 0, so a stored list ["a", "b"] reports "a"; an index
                // of 2 or more falls back to the plain onReady.
                val index = ViewUtils.getOrNull("evolution_key", playerHost.indexes) as Int? ?: 0
                val url = ViewUtils.getOrNull("evolution_key", playerHost.urls) as List<*>?
                if (url != null) {
                    if (index < url.size) {
                        videoCallback.onReadyItem(url[index] as String)
                    } else {
                        videoCallback.onReady()
                    }
                } else {
                    videoCallback.onReady()
                }
            }
            4 -> {
                Log.d("MediaPlayerStorage", "STATE_ENDED evolution_key")
                videoCallback.onEnded()
            }
        }
    }

    /**
     * The error is only logged; the callback gets no error event, and recovery is left to
     * retryNextLink on the host.
     */
    override fun onPlayerError(error: z_2) {
        Log.d("MediaPlayerStorage", "onPlayerError evolution_key: $error")
        playerHost.retryNextLink()
    }

}
