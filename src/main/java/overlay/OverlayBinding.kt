/*
 * Wraps an inflated shimmer layout as a view binding. shimmerLayout and getRoot both return the
 * same view.
 */
package overlay

import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The included shimmer layout over a player or an ad frame: its root is the ShimmerFrameLayout. */
class OverlayBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {

    val shimmerLayout: ShimmerFrameLayout get() = rootView

    override fun getRoot(): ShimmerFrameLayout = rootView

    companion object {
        /**
         * Casts the view to ShimmerFrameLayout; a view of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): OverlayBinding = OverlayBinding(view as ShimmerFrameLayout)
    }
}
