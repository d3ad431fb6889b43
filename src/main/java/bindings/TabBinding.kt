package bindings

import com.milerio.animal.aimix.R
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** The views of TabLayoutCollection (layout R.layout.view_tab_collection): the favourite tab and the recent tab. */
class TabBinding(
    val kind: Int,
    private val rootView: LinearLayoutCompat,
    val favoriteTab: FrameLayout,
    val recentTab: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}
