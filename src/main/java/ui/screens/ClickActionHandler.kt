/*
 * A single handler whose behaviour is chosen by kind. owner, arg1 and arg2 are captured at
 * construction, value arrives on each call, and each is cast to the type its branch needs. Kind 0
 * passes an event name to j_2.q and navigates to a see-more screen carrying the path and character
 * list. Kind 1 toggles a collection item's selection and pushes the item to a view model. Every
 * other kind hands a possibly null loaded ad to AdsStorage.bannerCallback. Kinds 0 and 1 return
 * Unit, while the last branch returns whatever bannerCallback returns.
 */
package ui.screens

import android.view.View
import ads.LoadedAd
import app.clicks.CollectionAdapter as Consumer2
import app.ui.screens.SectionView as BannerConfig
import com.milerio.animal.aimix.data.remote.models.Character
import app.evolution.CollectionFragment as CollectionsPage
import app.evolution.SeeMoreAction as SeeMoreDirection
import app.nativebanner.NativeBannerAdHelper
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.models.SeeMore
import com.tellarex.ads.control.adstorage.AdsStorage
import app.ui.adapter.CollectionViewHolder2 as CollectionViewHolder
import app.core2.MultiRoleDelegate as CollectionItemBinding
import app.bridge2.DelegateHolder as CollectionClickListener
import navigation.NavigationHelper

class ClickActionHandler(
    private val kind: Int,
    private val owner: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        return when (kind) {

            // ======================
            // KIND 0
            // ======================
            0 -> {
                // Only a type check; a value that is not a View throws ClassCastException.
                value as View

                val banner = owner as BannerConfig
                val path = arg1 as String
                @Suppress("UNCHECKED_CAST")
                val list = arg2 as List<Character>

                banner.context?.let {
                    com.facebook.appevents.j_2.q(it, "ai_fusion_btn_see_more")
                }

                val seeMore = SeeMore(path, list)

                NavigationHelper.navigateSafely(
                    com.facebook.appevents.j_2.h(banner),
                    SeeMoreDirection(seeMore)
                )
                Unit
            }

            // ======================
            // KIND 1
            // ======================
            1 -> {
                value as View

                val adapter = owner as Consumer2
                val holder = arg1 as CollectionViewHolder
                val item = arg2 as CollectionItemBinding

                // The selection is toggled first, and the item is then redrawn from whether extras
                // now holds the position, so its look follows the toggle's result.
                adapter.toggleSelection(holder.bindingAdapterPosition)

                Consumer2.bindSelection(
                    item,
                    (adapter.extras as ArrayList<*>).contains(holder.bindingAdapterPosition)
                )

                // With no parent listener the selection changes only locally, and no view model
                // update is made.
                val listener = adapter.parent as CollectionClickListener?
                listener?.let {
                    val data = (adapter.items as List<*>)[holder.bindingAdapterPosition] as Collection
                    val host = it.delegate as CollectionsPage
                    // pageArgument.value must hold an Int, or the cast throws.
                    host.viewModel.updateCollection(host.pageArgument.value as Int, data)
                }
                Unit
            }

            // ======================
            // ELSE
            // ======================
            else -> {
                AdsStorage.bannerCallback(
                    owner as AdsStorage,
                    arg1 as String,
                    arg2 as NativeBannerAdHelper,
                    value as LoadedAd?
                )
            }
        }
    }
}
