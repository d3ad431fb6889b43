/*
 * Builds a two-tab header by inflating a layout and checking that both tab frames and both tab
 * labels exist. It keeps only the frames and the root in a TabBinding. Each frame gets a TabClick
 * carrying its index, 0 or 1. The first frame is clicked during construction, so the first tab's
 * handler runs before any caller can set viewPager.
 */
package com.milerio.animal.aimix.ui.customs

import android.view.View
import com.milerio.animal.aimix.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import bindings.TabBinding
import androidx.viewbinding.ViewBindings
import ui.screens.TabClickListener as TabClick
import extensions.click

class TabLayoutCollection(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    val binding: TabBinding

    /**
     * Starts at -1, which matches neither index 0 nor 1 given to the tab click handlers.
     */
    var selectedTab = -1
    var viewPager: ViewPager2? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tab_collection, this, false)
        addView(view)

        // Reports the first view id the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val frameOne = ViewBindings.findChildViewById<View>(view, R.id.tab_favorite) as FrameLayout?
            ?: missingView(R.id.tab_favorite)
        val frameTwo = ViewBindings.findChildViewById<View>(view, R.id.tab_recent) as FrameLayout?
            ?: missingView(R.id.tab_recent)
        // The two labels are looked up only to confirm they exist; a missing one throws, and
        // neither is kept.
        ViewBindings.findChildViewById<View>(view, R.id.tv_tab_favorite) as AppCompatTextView?
            ?: missingView(R.id.tv_tab_favorite)
        ViewBindings.findChildViewById<View>(view, R.id.tv_tab_recent) as AppCompatTextView?
            ?: missingView(R.id.tv_tab_recent)
        // The inflated root must be a LinearLayoutCompat, or this cast throws.
        binding = TabBinding(14, view as LinearLayoutCompat, frameOne, frameTwo)

        frameOne.click(-1, TabClick(this, 0))
        frameTwo.click(-1, TabClick(this, 1))

        // Runs the first tab's handler inside init, while viewPager is still null, so that handler
        // has to tolerate a missing pager.
        frameOne.performClick()
    }

    companion object {
        const val initialTab = 0
    }
}
