// Renamed names of androidx.viewbinding.ViewBindings.findChildViewById (arguments in id, root order): hand on to the real one.
package Ua

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById<T>(rootView, id)
}

object l {
    @JvmStatic
    fun l(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
