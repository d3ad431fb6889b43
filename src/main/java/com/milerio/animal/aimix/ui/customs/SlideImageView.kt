/*
 * Wraps an inflated slide layout in a FrameLayout. The layout holds a horizontal ViewPager2 backed
 * by a SlideAdapter, a settings image, a Lottie animation and a top bar that receives window
 * insets. Clicks on the image, the animation and the adapter items all go to SlideImageClick,
 * which gets the codes 0, 1 and 2. setItems ties a lazily built observer to the caller's lifecycle
 * and copies the list into both the view's own items and the adapter.
 */
package com.milerio.animal.aimix.ui.customs

import com.milerio.animal.aimix.R
import app.ui.adapter.SlideAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.adcolony.sdk.f1_2
import com.milerio.animal.aimix.data.local.entity.Collection
import com.airbnb.lottie.LottieAnimationView
import ui.screens.SlideImageClickListener as SlideImageClick
import customviews.SlidePageCallback
import extensions.click
import factories.ObserverFactory
import flags.FlagProvider
import insets.InsetsListener
import listeners.SlideListener
import viewsupport.ViewInsetsHelper

class SlideImageView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    var listener: SlideListener? = null
    var selectedIndex: Int = 1
    /**
     * Copy of the list most recently passed to setItems. It is still empty while init runs, so the
     * adapter starts with no items.
     */
    val items = arrayListOf<Collection>()

    /**
     * Built on the first setItems call and the same instance is reused afterwards.
     * LifecycleRegistry ignores an observer that is already added, but adding it to a second owner
     * registers it there too.
     */
    private val viewObserver by lazy(ObserverFactory(this, 1))

    val binding: f1_2
    val adapter: SlideAdapter

    init {
        // Read once, at construction, to decide whether the animation is shown.
        val hideAnimation by lazy(FlagProvider(3))

        // Inflated with attachToRoot false and then added by hand, so the layout's own root
        // becomes the single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_slide_image, this, false)
        addView(view)

        // Reports the first view id the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val animation = ViewBindings.findChildViewById<View>(view, R.id.btn_premium) as LottieAnimationView?
            ?: missingView(R.id.btn_premium)
        val image = ViewBindings.findChildViewById<View>(view, R.id.iv_settings) as AppCompatImageView?
            ?: missingView(R.id.iv_settings)
        val layout = ViewBindings.findChildViewById<View>(view, R.id.slide_top_bar) as LinearLayoutCompat?
            ?: missingView(R.id.slide_top_bar)
        val pager = ViewBindings.findChildViewById<View>(view, R.id.view_pager) as ViewPager2?
            ?: missingView(R.id.view_pager)
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        binding = f1_2(view as FrameLayout, animation, image, layout, pager, 3)
        adapter = SlideAdapter(2)

        ViewInsetsHelper.setInsetsListener(layout, InsetsListener(24))

        animation.visibility = if (!hideAnimation) View.VISIBLE else View.GONE

        pager.adapter = adapter
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.registerOnPageChangeCallback(SlidePageCallback(0, this, pager))
        // The third SlideImageClick argument tells the shared handler which source fired: 0 for
        // the settings image, 1 for the animation, and 2 for adapter items below.
        image.click(0, SlideImageClick(context, this, 0))
        animation.click(0, SlideImageClick(context, this, 1))

        adapter.onItemClick = SlideImageClick(context, this, 2)

        // At this point items is always empty, so these lines only clear the adapter and notify
        // it.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Call again with a new list to replace all contents. Both lists are cleared first, so passing
     * an empty list leaves the pager empty.
     */
    fun setItems(owner: LifecycleOwner, list: ArrayList<Collection>) {
        owner.lifecycle.addObserver(viewObserver)
        this.items.clear()
        this.items.addAll(list)
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list cast to List, not a copy, so a later setItems changes what
     * callers already hold.
     */
    @Suppress("UNCHECKED_CAST")
    fun getData(): List<Collection> = adapter.items as List<Collection>
    companion object {
        const val defaultPosition = 0
    }
}
