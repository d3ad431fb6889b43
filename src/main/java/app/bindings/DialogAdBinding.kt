/*
 * A plain holder of views found elsewhere: getRoot returns the ConstraintLayout itself, narrowing
 * ViewBinding's View return type, and the other views are exposed as read-only properties.
 */
package app.bindings

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import includes.HeaderBinding

/** The native-ad dialog's views (layout dialog_native_banner): the ad frame, the close button and the ad's shimmer. */
class DialogAdBinding(
    private val rootView: ConstraintLayout,
    val adContainer: FrameLayout,
    val closeButton: AppCompatImageView,
    val shimmerBinding: HeaderBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
