/*
 * Shows a flat list of characters and renders null entries as native ad rows. Callers fill the
 * public items list directly and notify the adapter themselves. getItemViewType marks nulls as
 * type 1, and onCreateViewHolder inflates the ad or character layout by that type.
 * onBindViewHolder then either shows a character's avatar and name, with a tap sent to
 * onItemClick, or builds a native ad helper for the row.
 */
package app.ui.adapter

import com.milerio.animal.aimix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.evolution.AdMixedEvents
import app.media.avatarBaseUrl
import app.media.loadImage
import app.media.setClickListener
import app.nativebanner.NativeBannerAdHelper
import app.nativebanner.NativeBannerListener
import ads.AdConfig2
import ads.AdLazyHolder
import app.nativebanner.BannerConfig
import ads.AdsStorageHolder
import com.milerio.animal.aimix.data.remote.models.Character

class MixedAdAdapter(
    private val activity: FragmentActivity, private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index this list directly; a null element is an ad row, and anything else is cast
     * to Character.
     */
    val items = mutableListOf<Any?>()

    /** Ad rows go between the characters (remote native_in_list_collection), one every adInterval. */
    val isAdEnabled = lazy { AdConfig2.nativeInListCollection.value as Boolean }
    /**
     * Both values are read from remote config on first access and cast, so a value of the wrong
     * kind throws at that moment.
     */
    val adInterval = lazy { (AdConfig2.intervalListCollection.value as Number).toInt() }

    var onItemClick: AdMixedEvents? = null

    private val pendingItems = lazy { mutableListOf<Any?>() }
    private val adLoadables = lazy { mutableListOf<Any?>() }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For [c1, null, c2], position 1 gives type 1 (ad) and positions 0 and 2 give type 0.
        return if (items.size > 0 && items[position] == null) 1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_native_ad_row, parent, false)
            NativeAdRowViewHolder(this, view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_character_row, parent, false)
            CharacterRowViewHolder(this, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CharacterRowViewHolder) {
            val binding = holder.binding
            // The avatar URL joins the context's avatarBaseUrl with the character's avatar path.
            binding.image.loadImage(
                binding.root.context.avatarBaseUrl + (items.get(
                    holder.bindingAdapterPosition
                ) as Character?)?.avatar
            )
            binding.title.text = (items.get(holder.bindingAdapterPosition) as Character?)?.name
            binding.root.setClickListener {
                // Reads the item at tap time through bindingAdapterPosition, so the tap reports
                // the row's current item even if the row has moved since it was bound.
                onItemClick?.onItemSelected(character = items.get(holder.bindingAdapterPosition) as Character?)
            }
        } else if (holder is NativeAdRowViewHolder) {
            val adsStorage = AdsStorageHolder.getAdsStorage()
            // Uses the see-more banner config, not the category one, and builds a new helper on
            // every bind.
            val nativeHelper = NativeBannerAdHelper(
                activity,
                lifecycleOwner,
                AdLazyHolder.bannerSeeMoreLazy.value as BannerConfig
            )

            nativeHelper.bindTopContainer(holder.binding.container)
            nativeHelper.bindBottomShimmer(holder.binding.dependency.target)
            nativeHelper.bindBottomContainer(holder.binding.container)
            nativeHelper.bindTopShimmer(holder.binding.banner.shimmer)

            nativeHelper.listeners.add(NativeBannerListener(nativeHelper, 4))
            adsStorage.showNativeOrBanner(nativeHelper, true)
        }
    }
}
