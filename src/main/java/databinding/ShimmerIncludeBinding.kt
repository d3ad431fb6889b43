/*
 * Wraps an already found ShimmerFrameLayout as a view binding. getRoot is narrowed to the shimmer
 * type, so callers can start or stop it without a cast.
 */
package databinding

import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The binding of a shimmer include (R.layout.layout_shimmer_native): the shimmer is its root. */
class ShimmerIncludeBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {
    override fun getRoot(): ShimmerFrameLayout = rootView
}
