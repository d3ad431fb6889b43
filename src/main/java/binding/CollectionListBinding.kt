package binding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R

/** A collection tab (R.layout.fragment_list_tab): the list and the empty state. */
class CollectionListBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CollectionListBinding {
            val view = inflater.inflate(R.layout.fragment_list_tab, null, false)
            return CollectionListBinding(view, view.findViewById(R.id.list_tab_recycler), view.findViewById(R.id.list_tab_empty))
        }
    }
}
