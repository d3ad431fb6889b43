/*
 * Implements page-change callbacks for several unrelated pagers. The type code chooses the
 * behaviour, and target is cast to the object that code expects. Type 3 fans each event out to a
 * list of callbacks. Types 0 and 1 move the selected look between two tabs and pass a screen name
 * to j_2.q. Type 2 deactivates a pager controller, 4 updates the intro buttons, and 5 forwards
 * scroll offsets to an indicator. A target that does not fit its type throws ClassCastException on
 * the first event that type handles.
 */
package ui.screens

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.milerio.animal.aimix.ui.customs.BottomNavigationHome
import com.milerio.animal.aimix.ui.customs.TabLayoutCollection
import com.tellarex.umaxfoa.activities.BFOActivity
import com.tellarex.umaxfoa.activities.IntroActivity
import config.AppConfig
import indicator.PageIndicator
import databinding.IntroBinding
import pager.PageChangeCallback
import pagercontrol.PagerController
import textstyle.TextStyles
import java.util.ConcurrentModificationException

class CallbackDispatcher : PageChangeCallback {

    /**
     * type picks the branch in every method, and target must be the object that branch casts to.
     * The pairing is only checked when an event arrives.
     */
    constructor(target: Any, type: Int) : super() {
        this.type = type
        this.target = target
    }

    // Dispatches every callback to the listeners collected in the list.
    constructor() : super() {
        type = 3
        // Starts empty with capacity three, and listeners are called in list order.
        target = ArrayList<PageChangeCallback>(3)
    }

    /**
     * Codes: 0 bottom navigation, 1 collection tabs, 2 pager controller, 3 listener list, 4 intro
     * activity, 5 page indicator. Any other code makes every method a no-op.
     */
    val type: Int
    val target: Any

    override fun onPageScrollStateChanged(state: Int) {
        when (type) {
            // Any state value, idle included, deactivates the controller.
            2 -> (target as PagerController).setActive(false)
            3 -> {
                try {
                    val callbacks = target as ArrayList<PageChangeCallback>
                    // ArrayList's iterator fails fast, so a listener that adds or removes
                    // callbacks during this loop causes ConcurrentModificationException.
                    callbacks.forEach { it.onPageScrollStateChanged(state) }
                } catch (ex: ConcurrentModificationException) {
                    // Rethrown as IllegalStateException with the original exception as its cause.
                    // The same guard wraps all three fan-out loops.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Only types 3 and 5 react to scrolling; types 0, 1, 2 and 4 ignore it.
        when (type) {
            3 -> {
                try {
                    val callbacks = target as ArrayList<PageChangeCallback>
                    callbacks.forEach {
                        it.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }
            5 -> {
                val manager = target as PageIndicator
                // The indicator takes the offset before the position, the reverse of this
                // callback's order.
                manager.onScrolled(positionOffset, position)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            // Type 0 acts only when the page really changed, so selecting the current page again
            // restyles nothing and sends nothing.
            0 -> {
                val home = target as BottomNavigationHome
                val previous = home.selectedIndex
                if (previous != position) {
                    // The old tab's label gets a flat grey gradient, with both ends equal, and
                    // loses its selected state. A previous index other than 0 or 1 resets nothing.
                    when (previous) {
                        0 -> {
                            home.binding?.let {
                                // Label f belongs to page 0 and label g to page 1, here and below.
                                val textView: AppCompatTextView = it.f as AppCompatTextView
                                TextStyles.applyGradient(
                                    textView,
                                    Color.parseColor("#B1B1B1"),
                                    Color.parseColor("#B1B1B1")
                                )
                                textView.isSelected = false
                            }
                        }
                        1 -> {
                            home.binding?.let {
                                val textView: AppCompatTextView = it.g as AppCompatTextView
                                TextStyles.applyGradient(
                                    textView,
                                    Color.parseColor("#B1B1B1"),
                                    Color.parseColor("#B1B1B1")
                                )
                                textView.isSelected = false
                            }
                        }
                    }

                    // Written before the new tab is styled, so later comparisons use the new page
                    // even when binding is null.
                    home.selectedIndex = position

                    // Example: moving from page 0 to 1 greys f, passes collection_screen to j_2.q,
                    // then gives g the two-colour gradient and marks it selected.
                    when (position) {
                        0 -> {
                            home.context?.let {
                                // A null context skips only this call; the styling below still
                                // runs.
                                com.facebook.appevents.j_2.q(it, "ai_fusion_screen")
                            }
                            home.binding?.let {
                                val textView: AppCompatTextView = it.f as AppCompatTextView
                                TextStyles.applyGradient(
                                    textView,
                                    Color.parseColor("#00FFFB"),
                                    Color.parseColor("#00FF62")
                                )
                                textView.isSelected = true
                            }
                        }
                        1 -> {
                            home.context?.let {
                                com.facebook.appevents.j_2.q(it, "collection_screen")
                            }
                            home.binding?.let {
                                val textView: AppCompatTextView = it.g as AppCompatTextView
                                TextStyles.applyGradient(
                                    textView,
                                    Color.parseColor("#00FFFB"),
                                    Color.parseColor("#00FF62")
                                )
                                textView.isSelected = true
                            }
                        }
                    }
                }
            }

            // Type 1 follows the same pattern as type 0 for the favorite and recent tabs. It only
            // toggles the frames' selected state, and a null frame is skipped.
            1 -> {
                val collectionView = target as TabLayoutCollection
                val previous = collectionView.selectedTab

                if (previous != position) {
                    when (previous) {
                        0 -> {
                            collectionView.binding?.let { binding ->
                                val tabFavorite = binding.favoriteTab as FrameLayout?
                                tabFavorite?.isSelected = false
                            }
                        }
                        1 -> {
                            collectionView.binding?.let { binding ->
                                val tabRecent = binding.recentTab as FrameLayout?
                                tabRecent?.isSelected = false
                            }
                        }
                    }

                    // Stored before the new frame is selected, as in type 0.
                    collectionView.selectedTab = position

                    when (position) {
                        0 -> {
                            collectionView.context?.let {
                                com.facebook.appevents.j_2.q(it, "favorite_screen")
                            }
                            collectionView.binding?.let { binding ->
                                val tabFavorite = binding.favoriteTab as FrameLayout?
                                tabFavorite?.isSelected = true
                            }
                        }
                        1 -> {
                            collectionView.context?.let {
                                com.facebook.appevents.j_2.q(it, "recent_screen")
                            }
                            collectionView.binding?.let { binding ->
                                val tabRecent = binding.recentTab as FrameLayout?
                                tabRecent?.isSelected = true
                            }
                        }
                    }
                }
            }

            // Selecting a page also deactivates the controller, just as a scroll-state change
            // does.
            2 -> (target as PagerController).setActive(false)

            3 -> {
                try {
                    val callbacks = target as ArrayList<PageChangeCallback>
                    callbacks.forEach { it.onPageSelected(position) }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }

            4 -> {
                // The back button shows on every page except the first. The next button reads Done
                // only on the last index of the configured intro pages, and intro!! throws if no
                // intro is configured.
                val activity: BFOActivity<*> = target as IntroActivity
                (activity.binding as IntroBinding).backButton.visibility =
                    if (position != 0) View.VISIBLE else View.GONE

                (activity.binding as IntroBinding).nextButton.text =
                    if (position == AppConfig.instance.intro!!.pages().lastIndex) "Done" else "Next"
            }
        }
    }
}
