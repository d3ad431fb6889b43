/*
 * Drives a RecyclerView in one of three modes, set by whichever constructor was used, and reuses
 * the same untyped fields differently in each mode. Mode 0 lists player option rows from parallel
 * arrays of labels, sub-texts and icons, and collapses rows whose player commands are unavailable.
 * Mode 1 shows collection cards from a display list that setItems fills; its null entries become
 * native ad rows through getItemViewType and onCreateViewHolder. Mode 2 shows checkable collection
 * rows whose selected positions live in extras; toggleSelection changes them and refreshItem
 * redraws them through bindSelection.
 */
package app.clicks

import com.milerio.animal.aimix.R
import app.ui.adapter.AdCardViewHolder
import app.ui.adapter.CardViewHolder
import app.ui.adapter.CollectionViewHolder2
import ads.AdConfig2
import ads.AdLazyHolder
import ads.AdsStorageHolder
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.ShimmerBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import ui.screens.ClickActionHandler as ItemClickLambda
import app.media.ViewUtils
import model.CardBinding
import app.core2.DependencyDao
import app.core2.MultiRoleDelegate
import app.nativebanner.BannerConfig
import app.nativebanner.NativeBannerAdHelper
import app.nativebanner.NativeBannerListener
import androidx.media3.common.Player as BasePlayer
import app.semaphore.ViewClickLambda

class CollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Picks the constructor shape: 0 for player options, 1 for collection cards with ads, 2 for
     * checkable collections. getItemCount, onBindViewHolder and onCreateViewHolder treat any value
     * other than 0 and 1 as mode 2.
     */
    @JvmField
    val mode: Int
    /**
     * Per mode, host is the label array (0), the FragmentActivity used for ads (1) or the
     * RecyclerView searched by refreshItem (2). items is the sub-text array (0), the ads
     * LifecycleOwner (1) or the collection list (2). extras is the icon array (0), the display
     * list with null ad slots (1) or the list of selected positions (2).
     */
    @JvmField
    val host: Any?
    @JvmField
    val items: Any?
    @JvmField
    val extras: Any?
    @JvmField
    var parent: Any? = null

    /**
     * Mode 1 starts with an empty display list, so no cards appear until setItems runs.
     */
    constructor(context: FragmentActivity?, lifecycleOwner: LifecycleOwner) : super() {
        mode = 1
        this.host = context
        this.items = lifecycleOwner
        this.extras = ArrayList<Collection?>()
    }

    /**
     * Mode 2 starts with an empty collection list and an empty selection.
     */
    constructor(context: RecyclerView?) : super() {
        mode = 2
        this.host = context
        this.items = ArrayList<Collection?>()
        this.extras = ArrayList<Collection?>()
    }

    /**
     * Mode 0 keeps the ControlView in parent for inflation and player checks. The sub-text array
     * starts all null, so every row hides its sub-text until an entry is written into it.
     */
    constructor(context: ControlView?, clickKeys: Array<String?>, clickActions: Array<Drawable?>?) : super() {
        mode = 0
        this.parent = context
        this.host = clickKeys
        this.items = arrayOfNulls<String>(clickKeys.size)
        this.extras = clickActions
    }

    /**
     * Mode 0 counts labels and mode 1 counts display entries, ad slots included; any other mode
     * counts collections.
     */
    override fun getItemCount(): Int {
        val items = when (mode) {
            0 -> (host as Array<String?>).size
            1 -> (extras as ArrayList<*>).size
            else -> return (this.items as ArrayList<*>).size
        }
        return items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as TextHolder
                // A row whose player commands are unavailable gets 0x0 layout params, so it takes
                // no space but keeps its position. An available row gets match-parent width (-1)
                // and wrap-content height.
                if (isFeatureEnabled(position)) {
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(-1, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    holder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
                }
                val item = (host as Array<String?>).get(position)
                holder.mainText.text = item
                val text = (items as Array<String?>).get(position)
                // A null sub-text hides the text view, and a null icon below hides the icon view
                // the same way.
                if (text == null) {
                    holder.subText.visibility = View.GONE
                } else {
                    val holder = holder.subText
                    text.let(holder::setText)
                }
                val extra = (extras as Array<Drawable?>).get(position)
                if (extra == null) {
                    holder.icon.visibility = View.GONE
                } else {
                    val holder = holder.icon
                    extra.let(holder::setImageDrawable)
                }
            }
            1 -> {
                // The card reads its entry by bindingAdapterPosition from the adapter's display
                // list. A null entry there is an ad slot, which the other holder type binds, so
                // null is skipped.
                if (holder is CardViewHolder) {
                    val adapter = holder.adapter
                    val item = (adapter.extras as ArrayList<Collection?>).get(holder.bindingAdapterPosition)
                    if (item != null) {
                        val binder = holder.binding
                        val imageView = binder.image as AppCompatImageView
                        val container: View = binder.root as CardView
                        val context = container.context
                        // The image URL is the result base URL for this context followed by the
                        // collection's avatar path.
                        ViewUtils.loadAuthedImage(
                            imageView,
                            ViewUtils.getResultBaseUrl(context) + item.avatar
                        )
                        ViewUtils.bindClick(container, -1, ViewClickLambda(11, adapter, holder))
                    }

                } else if (holder is AdCardViewHolder) {
                    // An ad row builds a helper from the activity and lifecycle owner kept by the
                    // mode 1 constructor and from the lazily loaded collection banner config. It
                    // wires the row's ad container as both the top and bottom container, binds the
                    // two shimmer views, registers a listener and passes the helper to the ads
                    // storage.
                    val adsStorage = AdsStorageHolder.getAdsStorage()
                    adsStorage.showNativeOrBanner(NativeBannerAdHelper(
                        (holder.adapter.host as FragmentActivity), holder.adapter.items as LifecycleOwner,
                        AdLazyHolder.adsCollectionLazy.value as BannerConfig
                    ).apply {

                        bindTopContainer(holder.binding.adContainer as FrameLayout)
                        bindBottomShimmer(holder.binding.shimmerBinding.shimmer)
                        bindBottomContainer(holder.binding.adContainer as FrameLayout)
                        bindTopShimmer((holder.binding.content as ShimmerBinding).shimmerLayout)
                        listeners.add(NativeBannerListener(this, 5))
                    }, true
                    )
                }
            }

            else -> {
                val h = (holder as CollectionViewHolder2)
                val adapter = h.adapter
                val pos = h.bindingAdapterPosition
                val item = (adapter.items as ArrayList<Collection>).get(pos)
                val binder = h.binding
                val iv = binder.secondary as AppCompatImageView
                val root: View = binder.root as ConstraintLayout
                val context = root.context
                ViewUtils.loadAuthedImage(iv, ViewUtils.getResultBaseUrl(context) + item.avatar)
                // The checked state is whether this position is in extras, so it always reflects
                // the positions kept by toggleSelection.
                bindSelection(binder, (adapter.extras as ArrayList<Int>).contains(pos))
                ViewUtils.bindClick(root, -1, ViewClickLambda(13, adapter, h))
                // The whole row and its target image each get their own click handler.
                ViewUtils.bindClick(binder.target as AppCompatImageView, -1, ItemClickLambda(1, adapter, h, binder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val controlView = this.parent as ControlView
                // Inflates with the ControlView's context rather than the parent's.
                val view = LayoutInflater.from(controlView.context).inflate(R.layout.item_player_option, parent, false)
                TextHolder(controlView, view)
            }

            1 -> {
                // View type 1 comes from getItemViewType for null display entries.
                if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_row, parent, false)
                    AdCardViewHolder(this, view)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collection_card, parent, false)
                    // If iv_collection is missing from the card layout, this fails at once with a
                    // NullPointerException that names the resource.
                    val imageView = ViewBindings.findChildViewById<View>(view, R.id.iv_collection) as AppCompatImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_collection)
                        )
                    val binding = CardBinding(3, view as CardView, imageView)
                    CardViewHolder(this, binding)
                }
            }

            else -> {
                val binding = MultiRoleDelegate.bindView(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_collection_check, parent, false)
                )
                CollectionViewHolder2(this, binding)
            }
        }
    }

    /**
     * Only mode 0 reports ids, equal to the row index. Other modes fall back to the default,
     * RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Rebuilds the mode 1 display list from scratch and, when the native-in-list flag is on,
     * inserts null ad slots: none after the first item, one after the second, then one after each
     * item whose index i gives (i - 1) divisible by the interval. With interval 3 and eight items
     * the list reads 0, 1, ad, 2, 3, 4, ad, 5, 6, 7, ad. A zero interval makes the modulo throw
     * ArithmeticException once the third item is reached.
     */
    fun setItems(items: List<Collection?>) {
        val displayList = extras as ArrayList<Collection?>
        displayList.clear()
        for (i in items.indices) {
            val item = items[i]
            displayList.add(item)
            if (i == 0) continue
            // a null entry marks a native ad slot
            if (AdConfig2.nativeInListCollection.value as Boolean) {
                if (i == 1) {
                    displayList.add(null)
                    continue
                }
                val interval = (AdConfig2.intervalListCollection.value as Number).toInt()
                if ((i - 1) % interval == 0) {
                    displayList.add(null)
                }
            }
        }
        // The whole list is redrawn because each ad slot shifts every later position.
        notifyDataSetChanged()
    }

    /**
     * In mode 1 a null entry maps to view type 1 (ad row) and anything else to 0. The size check
     * only covers the empty list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val displayList = extras as ArrayList<*>
                if (displayList.size > 0 && displayList.get(position) == null) 1 else 0
            }

            else -> super.getItemViewType(position)
        }
    }

    // 13, 30 and 29 are the player command ids a row depends on
    fun isFeatureEnabled(index: Int): Boolean {
        // With no player every row is hidden, even those past index 1. Row 0 needs one command,
        // row 1 needs both of two, and later rows always show when a player exists.
        val fragment = this.parent as ControlView
        val player = fragment.player ?: return false
        return when (index) {
            0 -> (player as BasePlayer).isCommandAvailable(13)
            1 -> (player as BasePlayer).isCommandAvailable(30) &&
                    (fragment.player as BasePlayer).isCommandAvailable(29)
            else -> true
        }
    }

    /**
     * Treats avatar as the identity and finds the first collection with an equal one. Returns
     * (true, index), or (false, -1) when nothing matches or the list is empty.
     */
    fun findIndexByAvatar(collection: Collection): Pair<Boolean, Int> {
        val data = (items as ArrayList<Collection>)
        val indexOf = data.indexOfFirst { it.avatar == collection.avatar }
        if (indexOf >= 0) {
            return Pair(true, indexOf)
        }
        return Pair(false, -1)
    }

    /**
     * Toggles selection of the matching row. If its view holder is on screen, the selection views
     * are rebound directly without a change notification; otherwise notifyItemChanged makes the
     * next bind read the new state. An unknown avatar changes nothing.
     */
    fun refreshItem(data: Collection) {
        val result = findIndexByAvatar(data)
        if (result.first as Boolean) {
            val position = (result.second as Number).toInt()
            val rv = host as RecyclerView
            val vh = rv.findViewHolderForAdapterPosition(position)
            val iv = vh?.itemView
            if (iv != null) {
                toggleSelection(position)
                bindSelection(MultiRoleDelegate.bindView(iv), (extras as ArrayList<Int>).contains(position))
            } else {
                toggleSelection(position)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Uses the list of positions as a set: a present position is removed and an absent one is
     * added, so two calls restore the first state. Kotlin resolves remove here to removal by
     * value, not by index.
     */
    fun toggleSelection(pos: Int) {
        val displayList = extras as ArrayList<Int?>
        if (displayList.contains(pos)) {
            displayList.remove(pos)
        } else {
            displayList.add(pos)
        }
    }

    companion object {
        /**
         * The target image gets the selected flag, and the owner view is visible only while
         * selected.
         */
        @JvmStatic
        fun bindSelection(data: MultiRoleDelegate, selected: Boolean) {
            (data.target as AppCompatImageView).isSelected = selected
            (data.owner as View).visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
