/*
 * Drives a video wallpaper engine: onCreate builds a media list from the saved "video_url"
 * preference, or from a resource URI in the app's own package when that preference is empty, and
 * hands the list to a newly built player. The player gets the surface holder when the surface is
 * created, and visibility changes call T according to h(). onDestroy calls M() and drops the
 * player, while a destroyed surface or a failed player setup stops the owning service.
 */
package app.wallpaper

import A0.J
import A0.r_2
import com.milerio.animal.aimix.service.VideoWallpaperService
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.tellarex.ads.control.utils.Pref
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import r0.u_2

class VideoWallpaperEngine(private val service: VideoWallpaperService) : EngineBase(service) {
    private var player: J? = null
    /**
     * Built on first use through SwitchProvider kind 0, then kept for the engine's lifetime.
     */
    private val mediaCache: MediaCacheManager by lazy { SwitchProvider(service, 0).invoke() as MediaCacheManager }

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
        // Any player left from an earlier onCreate gets M() and is dropped before a new one is
        // built.
        player?.M()
        player = null

        val url = Pref.getString("video_url", "")
        val list = mutableListOf<Any>()
        if (url.length == 0) {
            list.add(
                mediaCache.a(
                    service.applicationContext,
                    "",
                    u_2.a(Uri.parse("android.resource://" + service.packageName + "/2131951643"))
                )
            )
        } else {
            // Each "||"-separated entry becomes one item, in order; "a||b" gives two items.
            for (i in url.split("||")) {
                list.add(
                    mediaCache.a(
                        service.applicationContext,
                        "",
                        u_2.a(Uri.parse(i))
                    )
                )
            }
        }
        try {
            val exoPlayer2 = r_2(service.applicationContext).a()
            exoPlayer2.h0()
            exoPlayer2.R(list, true)
            exoPlayer2.L()
            exoPlayer2.U(2)
            exoPlayer2.T(true)
            player = exoPlayer2
        } catch (e: Exception) {
            // If any setup call throws, player stays null and the service stops itself.
            service.stopSelf()
        }
    }

    override fun onDestroy() {
        player?.M()
        player = null
        super.onDestroy()
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        player?.X(holder)
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        player?.run {
            h0()
            // p() runs only when the player's R is this same holder; the service stops either way.
            if (holder == R) p()
        }
        service.stopSelf()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        try {
            if (visible) {
                // A null player makes both comparisons false, so nothing is called; exceptions
                // here are swallowed.
                if (player?.h() == false) {
                    player?.T(true)
                }
            } else if (player?.h() == true) {
                player?.T(false)
            }
        } catch (e: Exception) {
        }
    }
}
