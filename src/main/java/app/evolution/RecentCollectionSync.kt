/*
 * Saves the result screen's current collection as a recent entry, updates the browsing history,
 * and then starts result observation on the main thread. The history is kept in two places: a
 * colon-joined string stored under "hot_coupled", and the savedVideos collection that blocks
 * duplicates.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.tellarex.ads.control.utils.Pref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 同步 recent 数据
 */
fun recentCollectionSync(fragment: ResultFragment) {
    val viewModel = fragment.getResultHolder()
    // Loads a copy with id 0 and type "recent_data". Nothing in this block runs when there is no
    // current collection.
    viewModel.currentCollection?.copy(
        id = 0, type = "recent_data"
    )?.let {
        viewModel.loadCollection(it)
        // 更新浏览记录
        viewModel.currentCollection?.let { current ->
            val video = current.video
            if (video != null && !viewModel.savedVideos.contains(video)) {
                if (viewModel.items.isEmpty()) {
                    viewModel.items = video
                } else {
                    // For example, items "a" plus a new video "b" becomes "a:b". An empty string
                    // takes the video alone, so no leading colon appears.
                    viewModel.items += ":$video"
                }
                viewModel.savedVideos.add(video)
                Pref.putString("hot_coupled", viewModel.items)
                // A video already in favoriteItems moves from there to allItems. Any other video
                // is appended to recentItems.
                val index = viewModel.favoriteItems.indexOfFirst { collection -> collection.video == video }
                if (index >= 0) {
                    viewModel.allItems.add(viewModel.favoriteItems[index])
                    viewModel.favoriteItems.removeAt(index)
                } else {
                    viewModel.recentItems.add(video)
                }
            }
        }
    }
    fragment.lifecycleScope.launch(Dispatchers.Main) { resultObserveCoroutine(this, fragment, fragment) }
}
