// Renamed names of Material's Snackbar (h_2), its manager callback (d_2) and manager record (i_2):
// h_2 is a real BaseTransientBottomBar; showing hands on to the library's own show().
package v6

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.lang.ref.WeakReference

/** SnackbarManager.Callback */
interface d_2 {
    fun show()

    fun dismiss(event: Int)
}

/** SnackbarManager.SnackbarRecord: the callback (weakly) and the duration. */
class i_2(@JvmField var b: Int, callback: d_2) {
    @JvmField
    val a: WeakReference<d_2> = WeakReference(callback)
}

/** Snackbar: i its view, k its duration, B whether it has an action, A the accessibility manager, t its manager callback. */
class h_2(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<h_2>(context, parent, content, contentViewCallback) {

    @JvmField
    val i: ViewGroup = view

    @JvmField
    var k: Int = LENGTH_SHORT

    @JvmField
    var B: Boolean = false

    @JvmField
    val A: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    @JvmField
    val t: d_2 = object : d_2 {
        // Material's own manager callback shows the view directly; this one calls the library's
        // show() again, so Material's SnackbarManager also queues and times this snackbar.
        override fun show() {
            duration = k
            this@h_2.show()
        }

        override fun dismiss(event: Int) {
            dispatchDismiss(event)
        }
    }

    init {
        addCallback(object : BaseCallback<h_2>() {
            override fun onShown(transientBottomBar: h_2?) {
                y7.n_2.g().i(t)
            }

            override fun onDismissed(transientBottomBar: h_2?, event: Int) {
                y7.n_2.g().h(t)
            }
        })
    }

    public override fun dispatchDismiss(event: Int) {
        super.dispatchDismiss(event)
    }

    companion object {
        /** The snackbar content style attributes (button, text view). */
        @JvmField
        val C: IntArray = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}
