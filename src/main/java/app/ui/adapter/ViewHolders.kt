/*
 * The view-based holders look up their views once, when the adapter creates them, so rebinding a
 * recycled row does no lookups. The other holders take a binding the adapter inflated and hand its
 * root to RecyclerView. CharacterRowViewHolder uses app.ui.binding.CardBinding, while
 * CardViewHolder uses model.CardBinding.
 */
package app.ui.adapter

import com.milerio.animal.aimix.R
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CollectionAdapter
import app.core2.MultiRoleDelegate
import app.ui.binding.CardBinding
import app.ui.binding.ItemCollectionRowBinding
import app.ui.binding.NativeAdRowBinding

/** The view holders of the list adapters: each keeps its adapter (when it reads it) and its binding. */

/** An ad row of the see-more grid (layout R.layout.item_native_ad_row). */
class NativeAdRowViewHolder(val adapter: MixedAdAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound from the row view itself, so the layout must contain the ad row ids.
     */
    val binding = NativeAdRowBinding.bind(view)
}

/** A character of the see-more grid (layout R.layout.item_character_row). */
class CharacterRowViewHolder(val adapter: MixedAdAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding = CardBinding.bind(view)
}

/** An ad row between the categories of home page 0 (layout R.layout.item_native_ad_row). */
class NativeAdViewHolder(val adapter: EvolutionAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding = NativeAdRowBinding.bind(view)
}

/** A category row of home page 0 (layout R.layout.item_section): the frame its SectionView goes into. */
class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Wraps the frame under the name dependency, the only view this holder exposes.
     */
    class Binding(val dependency: FrameLayout)

    /**
     * item_section's root must be a FrameLayout; otherwise this cast throws ClassCastException
     * when the holder is made.
     */
    val binding = Binding(view as FrameLayout)
}

/** A selectable collection of EvolutionAdapter's collection mode. */
class CollectionRowViewHolder(val adapter: EvolutionAdapter, val binding: ItemCollectionRowBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A collection card of CollectionAdapter's tab lists (layout R.layout.item_collection_card). */
class CardViewHolder(val adapter: CollectionAdapter, val binding: model.CardBinding) : RecyclerView.ViewHolder(binding.root)

/** An ad row of CollectionAdapter's tab lists (layout R.layout.item_native_ad_row). */
class AdCardViewHolder(val adapter: CollectionAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The same ad row binding as the other adapters' ad holders.
     */
    val binding = NativeAdRowBinding.bind(view)
}

/** A selectable collection of CollectionAdapter's selection mode (layout R.layout.item_collection_check). */
class CollectionViewHolder2(val adapter: CollectionAdapter, val binding: MultiRoleDelegate) :
    RecyclerView.ViewHolder(binding.root as View)
