package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import bindings.TabBinding
import bindingutils.ViewBindingUtils
import ui.screens.TabClickListener as TabClick
import extensions.click

class TabLayoutCollection(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    val binding: TabBinding

    /**
     * -1 means no tab is selected yet. The performClick in init selects the first tab.
     */
    var selectedTab = -1
    var viewPager: ViewPager2? = null

    init {
        val view = LayoutInflater.from(context).inflate(2131558754, this, false)
        addView(view)

        // Reports the first view id the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val frameOne = ViewBindingUtils.findChildViewById(2131362898, view) as FrameLayout?
            ?: missingView(2131362898)
        val frameTwo = ViewBindingUtils.findChildViewById(2131362901, view) as FrameLayout?
            ?: missingView(2131362901)
        // These two text views are required to exist, but nothing here keeps a reference to them.
        ViewBindingUtils.findChildViewById(2131362920, view) as AppCompatTextView?
            ?: missingView(2131362920)
        ViewBindingUtils.findChildViewById(2131362921, view) as AppCompatTextView?
            ?: missingView(2131362921)
        binding = TabBinding(14, view as LinearLayoutCompat, frameOne, frameTwo)

        frameOne.click(-1, TabClick(this, 0))
        frameTwo.click(-1, TabClick(this, 1))

        // Runs the first tab's TabClick during construction, while viewPager is still null.
        frameOne.performClick()
    }

    companion object {
        const val initialTab = 0
    }
}
