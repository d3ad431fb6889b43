// Stand-in for the dotsindicator library's WormDotsIndicator (not served): the dot views, the worm view and the
// fields its callers use; the worm moves at once where the library animates it.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class WormDotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The pager the dots follow: its page count, and [g] selects a page. */
    interface Pager {
        val count: Int
        fun g(index: Int)
    }

    /** A value that goes to its target. */
    class Spring {
        var value = 0f
        /**
         * Sets the value at once; the library animates the worm toward it.
         */
        fun animateTo(target: Float) { value = target }
    }

    /** The dots. */
    @JvmField val b = ArrayList<ImageView>()
    /** The worm. */
    @JvmField var j: View? = null
    /** The worm's x and width. */
    @JvmField var o: Spring? = Spring()
    @JvmField var p: Spring? = Spring()
    var dotsSize = 16f
    var dotsClickable = true
    var pager: Pager? = null

    /** Shows one dot per page of the pager and follows its page: the current dot is opaque. */
    fun attachTo(viewPager2: androidx.viewpager2.widget.ViewPager2) {
        val adapter = viewPager2.adapter ?: return
        pager = object : Pager {
            override val count: Int get() = adapter.itemCount
            override fun g(index: Int) { viewPager2.currentItem = index }
        }
        val row = android.widget.LinearLayout(context)
        removeAllViews()
        b.clear()
        addView(row)
        val sizePx = (dotsSize * resources.displayMetrics.density / 2).toInt()
        for (i in 0 until adapter.itemCount) {
            val dot = ImageView(context)
            dot.setImageDrawable(android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.OVAL
                setColor(android.graphics.Color.WHITE)
            })
            row.addView(dot, android.widget.LinearLayout.LayoutParams(sizePx, sizePx).apply { marginEnd = sizePx / 2 })
            b.add(dot)
        }
        // Only the dots' alpha changes here, and tapping a dot does nothing even with
        // dotsClickable; the library moves a worm, and when dotsClickable is set a tap changes the
        // page.
        val select = { position: Int -> b.forEachIndexed { i, dot -> dot.alpha = if (i == position) 1f else 0.4f } }
        select(viewPager2.currentItem)
        viewPager2.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }
}
