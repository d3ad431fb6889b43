// Stand-ins for AppCompat's AppCompatDelegateImpl action-mode internals (private to AppCompat): the host, the
// window state it keeps, and the fade-out end listener.
package actionbar

import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener

interface ActionModeHost {
    fun onSupportActionModeFinished(mode: Any?)
}

class ViewGroupHolder(@JvmField val window: Window) {
    @JvmField var contentRoot: View? = null
    @JvmField var actionModePopup: PopupWindow? = null
    @JvmField var showActionModePopup: Runnable? = null
    @JvmField var actionModeView: View? = null
    @JvmField var fadeAnimator: ViewPropertyAnimatorCompat? = null
    @JvmField var callbackHost: Any? = null
    @JvmField var actionMode: Any? = null

    fun updateState() {}
}

class OnAnimationEnd(@JvmField val owner: Any?, @JvmField val kind: Int) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}
    /**
     * Empty here; AppCompat's fade-out end listener hides the action mode view and dismisses its
     * popup.
     */
    override fun onAnimationEnd(view: View) {}
    override fun onAnimationCancel(view: View) {}
}
