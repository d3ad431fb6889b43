/*
 * Binds the lock-screen teaser's camera and unlock buttons, its image and its text. inflate builds
 * the view tree and hands it to bind, which looks the four views up in turn and fails with a
 * message naming the first one that is absent. bind also works on a view inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.milerio.animal.aimix.R

/** The binding of the lock-screen teaser (R.layout.activity_lockscreen). */
class LockscreenBinding private constructor(
    private val rootView: FrameLayout,
    val buttonCamera: ImageView,
    val buttonUnlock: TextView,
    val imageView7: ImageView,
    val textView17: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LockscreenBinding {
            // Inflating against the parent without attaching lets the root take layout params from
            // that parent; the root is added only when attachToParent asks for it.
            val root = inflater.inflate(R.layout.activity_lockscreen, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LockscreenBinding {
            // id always holds the id just looked up, so a failed lookup is named by the exception
            // below. For example, with the camera found and the unlock button absent, it reports
            // buttonUnlock.
            var id = R.id.buttonCamera
            val buttonCamera = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (buttonCamera != null) {
                id = R.id.buttonUnlock
                val buttonUnlock = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (buttonUnlock != null) {
                    id = R.id.imageView7
                    val imageView7 = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (imageView7 != null) {
                        id = R.id.textView17
                        val textView17 = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (textView17 != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return LockscreenBinding(rootView as FrameLayout, buttonCamera, buttonUnlock, imageView7, textView17)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
