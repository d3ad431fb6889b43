/*
 * Fades each intro page by its distance from the centre. Alpha is 1 minus the absolute position,
 * so a page at 0.25 shows at 0.75 and pages a full width or more away are hidden.
 */
package screens

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The intro pager's page transformer. Kind 0 fades the pages in and out as they slide.
 */
class IntroPageTransformer(private val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // A page fully in view (position 0) is opaque; one a full page away is transparent.
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - abs(position)
    }
}
