/*
 * Holds the views of the update prompt layout so callers reach the animation and its three texts
 * as fields instead of looking them up; the root is the LinearLayout passed in.
 */
package app.bindings

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** The in-app update prompt (layout dialog_lottie): an animation, update now, later and the message. */
class LottieDialogBinding(
    private val rootView: LinearLayout,
    val animationView: LottieAnimationView,
    val firstText: AppCompatTextView,
    val secondText: AppCompatTextView,
    val thirdText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
