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
        // Each kind picks a different coroutine body. All run on Main in the fragment's
        // lifecycleScope, so they are cancelled with its lifecycle. Every kind above 2 uses
        // WallpaperSourceLauncher.
        when (kind) {
            0 -> fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = WallpaperLaunchCoroutine(fragment, null, fragment, dataHandler)
            )

            1 -> fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = WallpaperLauncher(fragment, null, fragment, dataHandler)
            )

            2 -> fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = WallpaperLaunchCollector(fragment, null, fragment, dataHandler)
            )

            else -> fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = WallpaperSourceLauncher(fragment, null, fragment, dataHandler)
            )
        }
    }

}
