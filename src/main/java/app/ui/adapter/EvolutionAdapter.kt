/*
 * Feeds a RecyclerView in one of two modes fixed at construction: category mode shows named
 * sections, each with a horizontal SlideAdapter of characters, and turns null-valued entries into
 * native ad rows; collection mode shows Collection images whose taps toggle a selection. The
 * private primary constructor takes the mode from whichever public constructor is used, and init
 * then gives sections, pendingItems and adLoadables the shapes that mode expects. Every later
 * method switches on mode and casts sections to match, so data must arrive through the matching
 * method: submitCategories for category mode, setUrlImages for collection mode.
 */
package app.ui.adapter

import com.milerio.animal.aimix.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import app.media.resultBaseUrl
import app.media.setClickListener
import app.nativebanner.BannerConfig
import app.nativebanner.NativeBannerAdHelper
import app.nativebanner.NativeBannerListener
import app.ui.binding.ItemCardSectionCharacterBinding
import app.ui.binding.ItemCollectionRowBinding
import app.ui.screens.SectionView
import ads.AdConfig2
import ads.AdLazyHolder
import ads.AdsStorageHolder
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character

class EvolutionAdapter private constructor(
    private val mode: Mode,
    val activity: FragmentActivity,
    // The lifecycle owner in category mode, the host RecyclerView in collection mode
    val lifecycleOwner: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A Lazy list in category mode and null in collection mode, set once in init.
     */
    val adLoadables: Lazy<MutableList<Any?>>?
    var sections: Any

    /**
     * A Lazy wrapping a list in category mode but a plain MutableList in collection mode, where it
     * holds the adapter positions of the selected rows; the two shapes need different casts.
     */
    val pendingItems: Any

    /** Category mode: the rows being built (a null value is an ad row), read and replaced as a whole. */
    @Suppress("UNCHECKED_CAST")
    var dataMap: Map<String, Any?>
        get() = sections as Map<String, Any?>
        set(value) {
            // Replacing the map through this setter does not notify the adapter, so the caller
            // must trigger the refresh.
            sections = value
        }

    /** Ad rows go between the categories (remote native_in_list_collection), one every sizeConfig rows. */
    val flagConfig = lazy { AdConfig2.nativeInListCollection.value }
    /**
     * Both lazies read the remote value on first access and keep it for the adapter's lifetime.
     */
    val sizeConfig = lazy { AdConfig2.intervalListCollection.value }

    private enum class Mode {
        CATEGORY,
        COLLECTION
    }

    /**
     * Category mode: the owner is later cast back to LifecycleOwner for the native ad helpers of
     * ad rows.
     */
    constructor(activity: FragmentActivity, lifecycleOwner: LifecycleOwner) : this(
        Mode.CATEGORY,
        activity,
        lifecycleOwner
    )

    /**
     * Collection mode: the RecyclerView is stored in lifecycleOwner, and only the category ad
     * branch casts that field to LifecycleOwner.
     */
    constructor(activity: FragmentActivity, recyclerView: RecyclerView) : this(
        Mode.COLLECTION,
        activity,
        recyclerView
    )

    init {
        // In category mode a LinkedHashMap keeps entries in insertion order, which is the order
        // positions follow; in collection mode it is a plain list.
        sections = if (mode == Mode.CATEGORY) linkedMapOf<String, MutableList<Any?>>() else mutableListOf<Collection>()
        pendingItems = if (mode == Mode.CATEGORY) lazy { mutableListOf<Any?>() } else mutableListOf<Any?>()
        adLoadables = if (mode == Mode.CATEGORY) lazy { mutableListOf<Any?>() } else null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUrlImages(images: MutableList<Collection>) {
        // Valid only in collection mode, because in category mode sections is a map and this cast
        // throws. The list is refilled in place, so the adapter holds its own list of the given
        // elements.
        val list = sections as MutableList<Collection>
        list.clear()
        list.addAll(images)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitCategories(categories: LinkedHashMap<String, List<Character>?>?) {
        // Keeps the caller's map itself as sections, so later changes to that map show on the next
        // rebind; entries whose value is null become ad rows.
        sections = categories as Map<String, Any?>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when (mode) {
            Mode.CATEGORY -> (sections as Map<*, *>).size

            Mode.COLLECTION -> (sections as List<*>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            Mode.CATEGORY -> {
                val map = sections as Map<*, *>

                // Positions follow the map's iteration order: for {"Cats": [...], "ad": null},
                // position 1 gives 1 (ad row) and position 0 gives 0. elementAtOrNull walks the
                // values on each call, so the cost grows with the size of the map.
                if (map.isNotEmpty() && map.values.elementAtOrNull(position) == null) 1
                else 0
            }

            // Collection mode has only one row type.
            Mode.COLLECTION -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            Mode.CATEGORY -> {
                // View type 1 from getItemViewType selects the native ad layout.
                return if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_native_ad_row, parent, false)
                    NativeAdViewHolder(this, view)
                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_section, parent, false)
                    SectionViewHolder(view)
                }
            }

            Mode.COLLECTION -> {
                val binding = ItemCollectionRowBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return CollectionRowViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            Mode.CATEGORY -> {
                if (holder is SectionViewHolder) {
                    val map = sections as Map<String, Any?>
                    // Key and value are fetched by position in iteration order, the same order
                    // getItemViewType used.
                    val categoryName = map.keys.elementAtOrNull(position) as String
                    val items = map.values.elementAtOrNull(position) as List<Character>?

                    val sectionView = SectionView(holder.binding.dependency.context)

                    // A null or empty list still produces a SectionView, only without a card, so
                    // the row keeps its place but shows nothing.
                    if (!items.isNullOrEmpty()) {
                        val cardView = ItemCardSectionCharacterBinding
                            .inflate(LayoutInflater.from(sectionView.context), sectionView, false)
                        sectionView.addView(cardView.root)

                        // Setup RecyclerView
                        setupRecyclerView(cardView.rvView, items, sectionView)

                        // Setup text
                        cardView.tvText.text = categoryName

                        // Setup click listener
                        cardView.dependency.setClickListener {
                            sectionView.onSeeMoreClick?.invoke(categoryName, items)
                        }
                    }

                    // Holders are reused, so the previous SectionView must be removed first, or a
                    // recycled row would stack sections.
                    holder.binding.dependency.removeAllViews()
                    holder.binding.dependency.addView(sectionView)

                } else if (holder is NativeAdViewHolder) {
                    val adsStorage = AdsStorageHolder.getAdsStorage()
                    // A new helper is built on every bind, with the category banner config and the
                    // lifecycle owner from category mode; the same container view is bound as both
                    // the top and the bottom container.
                    val nativeHelper = NativeBannerAdHelper(
                        activity,
                        lifecycleOwner as LifecycleOwner,
                        AdLazyHolder.bannerCategoryLazy.value as BannerConfig
                    )
                    nativeHelper.bindTopContainer(holder.binding.container)
                    nativeHelper.bindBottomShimmer(holder.binding.dependency.target)
                    nativeHelper.bindBottomContainer(holder.binding.container)
                    nativeHelper.bindTopShimmer(holder.binding.banner.shimmer)

                    nativeHelper.listeners.add(NativeBannerListener(nativeHelper, 3))
                    adsStorage.showNativeOrBanner(nativeHelper, true)
                }
            }

            Mode.COLLECTION -> {
                holder as CollectionRowViewHolder
                // Reads the row through bindingAdapterPosition, which equals position at bind
                // time.
                val image = (sections as MutableList<Collection>)[holder.bindingAdapterPosition]
                val binding = holder.binding

                binding.image.loadImage(
                    activity.resultBaseUrl + image.avatar
                )

                // The selection list stores positions, and remove returns false when the position
                // is absent, so one tap adds it and the next tap removes it. notifyItemChanged
                // rebinds only this row.
                binding.root.setClickListener {
                    // Toggles the row's selection
                    val selected = pendingItems as MutableList<Any?>
                    val rowPosition = holder.bindingAdapterPosition
                    if (!selected.remove(rowPosition)) selected.add(rowPosition)
                    notifyItemChanged(rowPosition)
                }

                // The target view toggles the same selection as the row root.
                binding.target.setClickListener {
                    // Toggles the row's selection
                    val selected = pendingItems as MutableList<Any?>
                    val rowPosition = holder.bindingAdapterPosition
                    if (!selected.remove(rowPosition)) selected.add(rowPosition)
                    notifyItemChanged(rowPosition)
                }
            }
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        items: List<Character>,
        sectionView: SectionView
    ) {
        // Gives each section's nested list a fresh id, so no two nested RecyclerViews share one.
        recyclerView.id = View.generateViewId()
        // Type 0 makes SlideAdapter render characters; taps go on to the section's onItemClick,
        // which may be null.
        val adapterAny = SlideAdapter(0)
        adapterAny.setItems(items)
        adapterAny.onItemClick = { item -> sectionView.onItemClick?.invoke(item) }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            recyclerView.setHasFixedSize(true)
            adapter = adapterAny
        }
    }
}
