// Renamed names of androidx.viewbinding.ViewBindings.findChildViewById (arguments in id, root order): hand on to the real one.
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}

object ViewLookup {
    @JvmStatic
    fun findById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
