// Renamed names of androidx.core's ViewCompat and ViewPropertyAnimatorCompat: hand on to the real library.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

typealias ViewAnimator = androidx.core.view.ViewPropertyAnimatorCompat

object ViewCompatHelper {
    @JvmStatic fun animate(view: View?): ViewAnimator = ViewCompat.animate(view!!)
}

object PlayerImplHolder {
    @JvmStatic fun requestInsets(view: View?) { if (view != null) ViewCompat.requestApplyInsets(view) }
}
