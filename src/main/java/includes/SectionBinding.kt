/*
 * Wraps the see-more screen's second shimmer include; shimmer and getRoot return the same view.
 */
package includes

import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The included shimmer layout of the see-more screen's second ad: its root is the ShimmerFrameLayout. */
class SectionBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {

    val shimmer: ShimmerFrameLayout get() = rootView

    override fun getRoot(): ShimmerFrameLayout = rootView

    companion object {
        /**
         * The cast is the whole lookup, so the view passed must be the ShimmerFrameLayout itself,
         * not its parent.
         */
        @JvmStatic
        fun bind(view: View): SectionBinding = SectionBinding(view as ShimmerFrameLayout)
    }
}
