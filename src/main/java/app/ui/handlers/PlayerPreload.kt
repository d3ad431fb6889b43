/*
 * Asks the MediaCacheManager for cached media URLs and passes each list it delivers to a new
 * PlayerSetup, which starts playback in the binding.
 */
package app.ui.handlers

import app.ui.binding.VideoPlayerBinding
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.milerio.animal.aimix.utils.MediaCacheManager

class PlayerPreload(private val activity: SplashActivity, private val binding: VideoPlayerBinding) {
    suspend operator fun invoke() {
        val manager = MediaCacheManager.getInstance(activity)
        manager.collectCachedUrls { urls -> PlayerSetup(activity, binding).invoke(urls) }
    }
}
