/*
 * Starts one of four wallpaper coroutines on the main dispatcher in the fragment's lifecycleScope,
 * chosen by kind. Kinds 0 and 1 call helper functions, kind 2 collects through
 * WallpaperLaunchCollector, and any other kind launches through WallpaperSourceLauncher. Each
 * passes the fragment twice along with the WallpaperViewFactory, which kind 2 and the default case
 * wrap in a lambda that invokes it.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperActionHandler(
    private val fragment: WallpaperFragment,
    private val dataHandler: WallpaperViewFactory,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                wallpaperLaunchCoroutine(this, fragment, fragment, dataHandler)
            }

            1 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                wallpaperLauncher(this, fragment, fragment, dataHandler)
            }

            2 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                WallpaperLaunchCollector(fragment, fragment) { dataHandler() }.collect(this)
            }

            else -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                WallpaperSourceLauncher(fragment, fragment) { dataHandler() }.launch(this)
            }
        }
    }

}
