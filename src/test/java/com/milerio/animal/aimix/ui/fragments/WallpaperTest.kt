/*
 * Runs the live wallpaper flow from start to finish. A recent collection whose media sits on a
 * local server is stored before launch, then the result screen opens the wallpaper screen. There
 * the recent item is previewed and ticked, and apply stores the chosen videos and asks the system
 * to set the service. The service's engine is then built directly and shown to loop the stored
 * videos. Private player fields are read by reflection, and clearing runs at the end.
 */
package com.milerio.animal.aimix.ui.fragments

import android.app.WallpaperManager
import android.content.ComponentName
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import android.view.View
import app.evolution.CollectionFragment
import app.home.CollectionViewModel
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.models.DNA
import com.milerio.animal.aimix.service.VideoWallpaperService
import com.milerio.animal.aimix.ui.customs.PreviewVideoView
import com.tellarex.ads.control.utils.Pref
import app.wallpaper.ClearWallpaperAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun wallpaperScreenAppliesTheVideosPickedAndTheServicePlaysThem() {
        // The port comes from the aimix.media.port system property; if it is unset, the URL holds
        // the text null.
        val host = "http://127.0.0.1:" + System.getProperty("aimix.media.port")
        val kept = Collection(0, "WolfDog", "$host/avatar/wolf_dog.png", "$host/couple/wolf_dog.png", "$host/video/wolf_dog.mp4",
            DNA(3, "Wolf", "$host/avatar/wolf.png", "Wild"), DNA(5, "Dog", "$host/avatar/dog.png", "Pets"), "recent_data")
        // Stored through the view model's repository before launch, so the recent page already
        // lists it when it loads.
        runBlocking { GlobalContext.get().get<CollectionViewModel>(CollectionViewModel::class, null, null).repository.insert(kept) }
        val main = MainStart.launch()
        val nav = FusionRoute.toResult(main)
        FusionRoute.tap(main, R.id.btn_wallpaper)
        assertEquals(R.id.wallpaperFragment, nav.currentDestination?.id)
        val screen = FusionRoute.current(main) as WallpaperFragment
        // The result that opened the screen; it is the first entry of the selection.
        val collection = screen.args.value.collection

        // The recent page lists the kept result: a tap on it plays it in the preview, its tick adds its video.
        FusionRoute.tap(main, R.id.tab_recent)
        // Picks the child page whose data key is recent_data; first throws if no such page exists.
        val page = screen.childFragmentManager.fragments.filterIsInstance<CollectionFragment>().first { it.dataKey.value == "recent_data" }
        @Suppress("UNCHECKED_CAST")
        val position = (page.adapter!!.items as List<Collection>).indexOfFirst { it.avatar == kept.avatar }
        val item = page.binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        FusionRoute.untilTapsCount()
        item.performClick()
        MainStart.idle(1)
        val preview = main.get().findViewById<PreviewVideoView>(R.id.wallpaper_preview).playerController!!
        // Tapping the row plays only that row's video in the preview.
        assertEquals(listOf(kept.video), playlist(preview))
        val tick = item.findViewById<View>(R.id.ivCheckArrow)
        FusionRoute.untilTapsCount()
        tick.performClick()
        MainStart.idle(1)
        assertTrue(tick.isSelected)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(collection, kept).map { it.avatar }, (screen.selectedAdapter!!.sections as List<Collection>).map { it.avatar })

        // A non-premium user watches the rewarded ad; then the videos are kept and the system asked to set them.
        FusionRoute.tap(main, R.id.wallpaper_apply, 2)
        val video = Pref.getString("video_url", "")
        // The stored value is the result's pathVideo, or its video when pathVideo is empty, then
        // "||", then the kept video. For example, with an empty pathVideo the first part is the
        // result's video URL.
        assertEquals(collection.pathVideo.ifEmpty { collection.video } + "||" + kept.video, video)
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, ask.action)
        @Suppress("DEPRECATION")
        assertEquals(ComponentName(main.get(), VideoWallpaperService::class.java),
            ask.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // The system starts the service: its engine plays the stored videos in a loop.
        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        val player = engine.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(engine) as ExoPlayer
        MainStart.waitFor("the wallpaper video playing") { player.isPlaying }
        // Splitting at "||" gives the same two URLs in the same order as the engine's playlist.
        assertEquals(video.split("||"), playlist(player))
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, player.repeatMode)
        // The engine is destroyed once the checks pass.
        engine.onDestroy()

        // Clearing runs through WallpaperManager.clear() (Robolectric keeps no live wallpaper that it could check).
        runBlocking { ClearWallpaperAction(main.get())() }
    }

    /** The videos a player was given (the player stand-in keeps them in its playlist). */
    @Suppress("UNCHECKED_CAST")
    private fun playlist(player: ExoPlayer) =
        (player.javaClass.getDeclaredField("playlist").apply { isAccessible = true }.get(player) as List<MediaSource>).map { it.mediaItem.uri }
}
