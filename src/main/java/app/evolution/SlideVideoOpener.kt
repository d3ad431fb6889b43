/*
 * Navigates from a list tab to the slide video screen, passing a title chosen by the tab's data
 * type, the items and the clicked position. It then cancels the caller's scope so the repeating
 * launcher ends.
 */
package app.evolution

import com.milerio.animal.aimix.R
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.models.SlideVideo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.slideVideoOpener(
    count: Ref.IntRef,
    listTab: ListTabFragment,
    items: List<Collection>,
    item: Int
) {
    try {
        val navController = findNavController(listTab)
        val dataType = listTab.dataType.value
        // The title stays empty for other data types, or when the tab has no activity.
        var title = ""
        if (dataType == "favorite_data") {
            listTab.activity?.let {
                title = it.getString(R.string.title_favorite)
            }
        } else if (dataType == "recent_data") {
            listTab.activity?.let {
                title = it.getString(R.string.title_recent)
            }
        }
        navController.navigate(SlideVideoAction(
            SlideVideo(title, items, item)
        ))
        cancel()
    } finally {
        // The first pass raises the counter from 0 to 1, so this cancel runs even if navigation
        // threw.
        if (++count.element >= 1) {
            cancel()
        }
    }
}
