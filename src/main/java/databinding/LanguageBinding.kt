/*
 * Holds the language screen's views, looked up by id once after inflating: the language list, the
 * confirm text, the top and bottom ad containers and a shimmer for each. Each shimmer is wrapped
 * in a ShimmerIncludeBinding, so the screen reaches it as shimmerTop.root or shimmerBottom.root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.milerio.animal.aimix.R

/** The binding of LanguageActivity (R.layout.activity_language). */
class LanguageBinding private constructor(
    private val rootView: ConstraintLayout,
    val list: RecyclerView,
    val confirmButton: TextView,
    val topContainer: FrameLayout,
    val bottomContainer: FrameLayout,
    /** The shimmer includes; each root is a ShimmerFrameLayout. */
    val shimmerTop: ShimmerIncludeBinding,
    val shimmerBottom: ShimmerIncludeBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LanguageBinding {
            val root = inflater.inflate(R.layout.activity_language, null, false)
            // Each ad slot has its own shimmer id, and the two are wrapped separately so that each
            // can be shown or hidden on its own.
            val shimmerTop = root.findViewById<ShimmerFrameLayout>(R.id.language_shimmer_top)
            val shimmerBottom = root.findViewById<ShimmerFrameLayout>(R.id.language_shimmer_bottom)
            return LanguageBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.language_list),
                root.findViewById(R.id.language_confirm),
                root.findViewById(R.id.language_top_container),
                root.findViewById(R.id.language_bottom_container),
                ShimmerIncludeBinding(shimmerTop),
                ShimmerIncludeBinding(shimmerBottom)
            )
        }
    }
}
