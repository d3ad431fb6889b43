/*
 * Wraps the top ad's shimmer include as a view binding. shimmer, shimmerBottom and shimmerLayout
 * are three names for one root, so any of them shows, hides or animates the same view.
 */
package includes

import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The included shimmer layout shown where the top ad of a screen loads (id include_shimmer): its
 * root is the ShimmerFrameLayout.
 */
class HeaderBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {

    /** The form the screens build it in: (kind, root, content), root and content one shimmer. */
    constructor(kind: Int, root: ShimmerFrameLayout, content: ShimmerFrameLayout) : this(root)

    val shimmer: ShimmerFrameLayout get() = rootView
    val shimmerBottom: ShimmerFrameLayout get() = rootView
    val shimmerLayout: ShimmerFrameLayout get() = rootView

    override fun getRoot(): ShimmerFrameLayout = rootView

    companion object {
        /**
         * bind only casts and never searches children, so the view passed must be the shimmer
         * itself or this throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): HeaderBinding = HeaderBinding(view as ShimmerFrameLayout)
    }
}

/** The name the choose-character screen gives the shimmer include. */
typealias ShimmerBinding = HeaderBinding
