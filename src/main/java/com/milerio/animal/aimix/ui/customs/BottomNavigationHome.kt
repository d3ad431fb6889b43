package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.milerio.animal.aimix.R
import extensions.click
import ui.screens.HomeTabClickListener

/**
 * The home screen's bottom navigation: tab 0 (AI fusion) and tab 1 (collection, with a badge).
 * A tab click moves [viewPager] (HomeTabClickListener); the pager's page callback
 * (CallbackDispatcher type 0) restyles the tabs and keeps [selectedIndex].
 */
class BottomNavigationHome @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The tabs' views: f the AI-fusion tab's text, g the collection tab's text, badge its count. */
    class Binding(val root: View, val f: AppCompatTextView, val g: AppCompatTextView, val badge: AppCompatTextView)

    /** -1 until the pager reports its first page. */
    var selectedIndex = -1
    var viewPager: ViewPager2? = null
    val binding: Binding?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation_home, this, false)
        addView(view)
        binding = Binding(view, view.findViewById(R.id.nav_tv_ai_fusion), view.findViewById(R.id.nav_tv_collection),
            view.findViewById(R.id.nav_badge))
        view.findViewById<View>(R.id.nav_tab_ai_fusion).click(0, HomeTabClickListener(this, 0))
        view.findViewById<View>(R.id.nav_tab_collection).click(0, HomeTabClickListener(this, 1))
    }

    /** Shows count on the collection tab's badge; 0 hides it. */
    fun addBadge(count: Int) {
        binding?.badge?.apply {
            text = count.toString()
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DEFAULT_BADGE_ID = 0
    }
}
