/*
 * Page-change listener that turns the pager's scroll state and position into an advance step
 * stored on the SlideImageView.
 */
package customviews

import androidx.viewpager2.widget.ViewPager2
import com.milerio.animal.aimix.ui.customs.SlideImageView

/**
 * Page callback of SlideImageView's pager (kind 0): keeps the view's selectedIndex, the step of
 * the next auto-advance: 0 while the user drags, 1 once settled, and back to the first page from
 * the last one.
 */
class SlidePageCallback(
    private val kind: Int,
    private val view: SlideImageView,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // Other states, such as settling, leave selectedIndex unchanged.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) view.selectedIndex = 0
        else if (state == ViewPager2.SCROLL_STATE_IDLE) onPageSelected(pager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        val last = (pager.adapter?.itemCount ?: 0) - 1
        // With 4 pages, last is 3: landing on page 3 sets -3, a step back to page 0, while pages 0
        // to 2 set 1. With a single page, position 0 is not above 0, so it also sets 1.
        view.selectedIndex = if (position > 0 && position == last) -position else 1
    }
}
