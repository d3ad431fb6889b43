/*
 * Holds the views of one onboarding page, found by id right after inflating: the image, the
 * description, the page button, the two native ad frames and the shimmer shown while the ad loads.
 * IntroPageFragment inflates it lazily, returns getRoot from onCreateView and fills the fields in
 * onViewCreated. btnNext and highlightedBtnTextView are one view under two names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.milerio.animal.aimix.R

/** The binding of one intro page (R.layout.fragment_intro_page), as intro.IntroFragment uses it. */
class IntroPageBinding private constructor(
    private val rootView: ConstraintLayout,
    val introImageView: AppCompatImageView,
    val descriptionTextView: TextView,
    val highlightedBtnTextView: TextView,
    val nativeAdView: FrameLayout,
    val frameNative: FrameLayout,
    /** The native ad's shimmer include; its root is the ShimmerFrameLayout. */
    val shimmerLayoutView: ShimmerIncludeBinding
) : ViewBinding {

    /** The page's own next button, as the IntroActivity pages call it. */
    val btnNext: TextView
        get() = highlightedBtnTextView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IntroPageBinding {
            // No parent is given, so the page's root gets its layout params only when the
            // fragment's container adds it.
            val root = inflater.inflate(R.layout.fragment_intro_page, null, false)
            // The shimmer is looked up first so that it can be wrapped in its own include binding,
            // whose root it becomes.
            val shimmer = root.findViewById<ShimmerFrameLayout>(R.id.intro_shimmer)
            return IntroPageBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.intro_image),
                root.findViewById(R.id.intro_description),
                root.findViewById(R.id.intro_page_button),
                root.findViewById(R.id.intro_native_ad),
                root.findViewById(R.id.intro_frame_native),
                ShimmerIncludeBinding(shimmer)
            )
        }
    }
}
