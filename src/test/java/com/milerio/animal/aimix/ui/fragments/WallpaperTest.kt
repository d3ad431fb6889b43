package com.milerio.animal.aimix.ui.fragments

import android.app.WallpaperManager
import android.content.ComponentName
import androidx.media3.exoplayer.ExoPlayer
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.service.VideoWallpaperService
import com.tellarex.ads.control.utils.Pref
import app.wallpaper.ClearWallpaperAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun wallpaperScreenAppliesTheVideoAndTheServicePlaysIt() {
        val main = MainStart.launch()
        val nav = FusionRoute.toResult(main)
        FusionRoute.tap(main, R.id.btn_wallpaper)
        assertEquals(R.id.wallpaperFragment, nav.currentDestination?.id)
        val collection = (FusionRoute.current(main) as WallpaperFragment).args.value.collection

        // A non-premium user watches the rewarded ad; then the video is kept and the system asked to set it.
        FusionRoute.tap(main, R.id.wallpaper_apply, 2)
        val video = Pref.getString("video_url", "")
        assertEquals(collection.pathVideo.ifEmpty { collection.video }, video)
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, ask.action)
        @Suppress("DEPRECATION")
        assertEquals(ComponentName(main.get(), VideoWallpaperService::class.java),
            ask.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // The system starts the service: its engine plays the stored video in a loop.
        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        val player = engine.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(engine) as ExoPlayer
        MainStart.waitFor("the wallpaper video playing") { player.isPlaying }
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, player.repeatMode)
        engine.onDestroy()

        // Clearing runs through WallpaperManager.clear() (Robolectric keeps no live wallpaper that it could check).
        runBlocking { ClearWallpaperAction(main.get())() }
    }
}
