package app.bindings

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** A dialog with an animation and three texts (layout dialog_lottie). */
class LottieDialogBinding(
    private val rootView: LinearLayout,
    val animationView: LottieAnimationView,
    val firstText: AppCompatTextView,
    val secondText: AppCompatTextView,
    val thirdText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
