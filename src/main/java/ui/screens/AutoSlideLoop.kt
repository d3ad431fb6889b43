/*
 * Waits three seconds, then steps a slide pager by selectedIndex every three seconds until the
 * given scope stops being active.
 */
package ui.screens

import androidx.viewpager2.widget.ViewPager2
import com.milerio.animal.aimix.ui.customs.SlideImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AutoSlideLoop(
    private val scope: CoroutineScope,
    private val slideView: SlideImageView
) {
    suspend fun run() {
        delay(3000)

        while (true) {
            slideView.binding?.let {
                val pager = it.d as ViewPager2
                // A selectedIndex of 0 leaves the pager where it is, and 1 moves it one page
                // forward.
                pager.setCurrentItem(pager.getCurrentItem() + slideView.selectedIndex)
            }

            // Checked after the step, so one more step can run once the scope has gone inactive.
            if (!scope.isActive) break

            delay(3000)
        }
    }
}
