/*
 * Suspends for one second, then clears the current wallpaper through WallpaperManager, using the
 * given activity as context.
 */
package app.wallpaper

import android.app.WallpaperManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class ClearWallpaperAction(private val activity: FragmentActivity) {
    suspend operator fun invoke() {
        delay(1000L)
        val wallpaperManager = WallpaperManager.getInstance(activity)
        wallpaperManager.clear()
    }
}
