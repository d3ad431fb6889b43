/*
 * Provides one callable body for several screens, where kind picks both the expected type of
 * target and what invoke does. Kinds 2 and 7 run a screen action and yield Unit. Every other kind,
 * including any value above 8, fetches a CollectionViewModel from the target's Koin scope. The
 * result is cast to T without a check, so each caller's T must match its kind.
 */
package app.evolution

import androidx.navigation.fragment.findNavController
import app.home.CollectionViewModel
import com.milerio.animal.aimix.base.BaseActivity
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.milerio.animal.aimix.ui.fragments.HomeFragment
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

// Shared callback body; kind selects which owner and action it serves.
@OptIn(KoinInternalApi::class)
class EvolutionStateHolder<T>(val target: Any, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // A target whose type does not match its kind fails with ClassCastException at its cast.
        // The else branch expects a BaseActivity.
        return when (kind) {
            0 -> (target as CategoryFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            1 -> (target as SearchFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            2 -> {
                val fragment = target as DownloadFragment
                // Kind 2 dismisses loading before closeScreen runs, and its result is Unit, so T
                // must be Unit for this kind.
                fragment.dismissLoading()
                fragment.closeScreen()
                Unit
            }
            3 -> (target as HomeFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            4 -> (target as PagerFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            5 -> (target as CollectionFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            6 -> (target as ResultFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            7 -> {
                (target as SlideVideoFragment).findNavController().popBackStack()
                Unit
            }
            8 -> (target as WallpaperFragment).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
            else -> (target as BaseActivity<*>).getKoinScope()
                .get<CollectionViewModel>(CollectionViewModel::class, null, null)
        } as T
    }
}
