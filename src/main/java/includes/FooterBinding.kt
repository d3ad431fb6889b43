/*
 * Wraps an included shimmer as a view binding. shimmer, shimmerTop and target all return the same
 * root, so starting or hiding any of them acts on that one view.
 */
package includes

import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The included shimmer layout shown where the second ad of a screen loads: its root is the
 * ShimmerFrameLayout.
 */
class FooterBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {

    val shimmer: ShimmerFrameLayout get() = rootView
    val shimmerTop: ShimmerFrameLayout get() = rootView
    val target: ShimmerFrameLayout get() = rootView

    override fun getRoot(): ShimmerFrameLayout = rootView

    companion object {
        /**
         * bind only casts, so a view that is not itself a ShimmerFrameLayout throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): FooterBinding = FooterBinding(view as ShimmerFrameLayout)
    }
}

/** The name the choose-character screen gives the second include. */
typealias IncludeBinding = FooterBinding
