// Renamed name of androidx.viewbinding.ViewBindings.findChildViewById (arguments in id, root order): hands on to the real one.
package binding

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
