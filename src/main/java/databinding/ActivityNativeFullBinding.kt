/*
 * View binding for a layout whose FrameLayout root holds the native ad container and a next
 * button; it is built only through inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/** The binding of NativeFullActivity (R.layout.activity_native_full). */
class ActivityNativeFullBinding private constructor(
    val adFrame: FrameLayout,
    val adNative: FrameLayout,
    val adBtnNext: TextView
) : ViewBinding {

    override fun getRoot(): View = adFrame

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityNativeFullBinding {
            // No parent is passed, so the root is not attached and gets no layout params from a
            // container.
            val root = inflater.inflate(R.layout.activity_native_full, null, false) as FrameLayout
            // findViewById returns null for a missing id, and the non-null constructor parameters
            // reject that with an exception.
            return ActivityNativeFullBinding(
                root,
                root.findViewById(R.id.native_full_ad),
                root.findViewById(R.id.native_full_next)
            )
        }
    }
}
