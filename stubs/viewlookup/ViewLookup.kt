// Renamed name of androidx.viewbinding.ViewBindings.findChildViewById (arguments in id, root order): hands on to the real one.
package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
