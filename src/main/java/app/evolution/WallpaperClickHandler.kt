/*
 * Dispatches wallpaper-screen actions by mode. Mode 0 goes back, 1 opens premium and 2 acts on
 * fragment.unlockState. Mode 3 forwards a clicked Collection to the fragment, and any other mode
 * toggles that Collection in the selected adapter. The toggle keeps adapter.sections and
 * adapter.pendingItems in step by index, notifies the adapter of the single change and reports the
 * new selection count. For modes 3 and above, the argument must be a Collection.
 */
package app.evolution

import com.milerio.animal.aimix.R
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.rewarded.RewardedAdController
import app.rewarded.WaterfallConfig
import ads.AdLazyHolder
import ads.AdsStorageHolder
import androidx.navigation.fragment.NavHostFragment
import selection.SelectionCountListener
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import com.facebook.appevents.j_2
import java.util.ArrayList

class WallpaperClickHandler(
    private val fragment: WallpaperFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (mode) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    j_2.q(activity, "wallpaper_btn_back")
                    val navController = NavHostFragment.findNavController(fragment)
                    // The activity is checked again after the NavController is fetched. The
                    // result_back_to_home flag is written as false to the previous entry before
                    // popping, as on the premium screen.
                    if (fragment.activity != null) {
                        val backStackEntry = navController.previousBackStackEntry
                        if (backStackEntry != null) {
                            backStackEntry.savedStateHandle?.set("result_back_to_home", false)
                        }
                        navController.popBackStack()
                    }
                }
            }
            1 -> {
                val activity = fragment.activity
                if (activity != null) {
                    j_2.q(activity, "wallpaper_btn_premium")
                    NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_wallpaperFragment_to_premiumFragment))
                }
            }
            2 -> {
                // -1 shows the wallpaper_select_first toast, 0 sets the wallpaper, 1 shows a
                // rewarded ad and 2 navigates to premium. Any other value does nothing.
                val unlockState = fragment.unlockState
                if (unlockState != -1) {
                    if (unlockState != 0) {
                        if (unlockState != 1) {
                            if (unlockState == 2) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    j_2.q(activity, "wallpaper_btn_get_premium")
                                    NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_wallpaperFragment_to_premiumFragment))
                                }
                            }
                        } else {
                            val activity = fragment.activity
                            if (activity != null) {
                                j_2.q(activity, "wallpaper_btn_reward")
                            }
                            // This WallpaperViewFactory is wrapped by both WallpaperActionHandler
                            // instances. Handler modes 0 and 1 are passed to showRewarded as its
                            // two callbacks, along with false.
                            val callback = WallpaperViewFactory(fragment, 2)
                            val handler = AdsStorageHolder.getAdsStorage()
                            // The waterfall config comes from rewardedWallpaperLazy and is cast to
                            // WaterfallConfig. The cast throws ClassCastException if the value has
                            // another type.
                            val ad = RewardedAdController(
                                fragment.activity,
                                fragment,
                                AdLazyHolder.rewardedWallpaperLazy.value as WaterfallConfig
                            )
                            val callback2 = WallpaperActionHandler(fragment, callback, 0)
                            handler.showRewarded(ad, false, callback2, WallpaperActionHandler(fragment, callback, 1))
                        }
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            j_2.q(activity, "wallpaper_btn_set_wallpaper")
                        }
                        fragment.setWallpaper()
                    }
                } else {
                    val activity = fragment.activity
                    if (activity != null) {
                        val activity2 = fragment.activity
                        if (activity2 != null) {
                            Toast.makeText(activity, activity2.getString(R.string.wallpaper_select_first), 0).show()
                        }
                    }
                }
            }
            3 -> {
                // v is cast to Collection, so any other argument throws ClassCastException.
                fragment.onCollectionClicked(v as Collection)
            }
            else -> {
                val collection = v as Collection
                val adapter = fragment.selectedAdapter
                // Nothing happens without a selectedAdapter. Otherwise, after either path, the new
                // list size is passed to adapter.adLoadables as a SelectionCountListener when that
                // value is not null.
                if (adapter != null) {
                    val collectionAvatar = collection.avatar
                    // sections and pendingItems are used as parallel lists: index i in one matches
                    // index i in the other. Every add and remove therefore touches both at the
                    // same position.
                    val list = adapter.sections as ArrayList<Collection>
                    val size = list.size
                    var index = 0
                    var found = false
                    var foundIndex = -1
                    // Looks for an already selected item with the same avatar
                    while (true) {
                        if (index >= size) {
                            break
                        } else if (list[index].avatar == collectionAvatar) {
                            found = true
                            foundIndex = index
                            break
                        } else {
                            index++
                        }
                    }
                    val indexResult: Pair<Boolean, Int> = Pair(found, foundIndex)
                    val alreadySelected = indexResult.first
                    val indexOfAdapter: Int = indexResult.second
                    val videoPaths = adapter.pendingItems as ArrayList<String>
                    // Tapping an item that is already selected removes it from both lists at the
                    // matched index. A new item is appended to both lists instead.
                    if (alreadySelected) {
                        list.removeAt(indexOfAdapter)
                        videoPaths.removeAt(indexOfAdapter)
                        adapter.notifyItemRemoved(indexOfAdapter)
                    } else {
                        j_2.q(adapter.activity, "wallpaper_select_item")
                        list.add(collection)
                        videoPaths.add(collection.pathVideo)
                        // The new item sits at the last index. For example, a 3-item list grows to
                        // 4, so position 3 is reported as inserted and the adapter's
                        // lifecycleOwner, cast to RecyclerView, scrolls to 3.
                        adapter.notifyItemInserted(list.size - 1)
                        val lastPosition = list.size - 1
                        (adapter.lifecycleOwner as RecyclerView).smoothScrollToPosition(lastPosition)
                    }
                    (adapter.adLoadables as SelectionCountListener?)?.onSelectionCountChanged(list.size)
                }
            }
        }
    }
}
