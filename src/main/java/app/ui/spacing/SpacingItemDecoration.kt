/*
 * Spaces a list's items below and, for the first three adapter positions, above as well, using one
 * shared dimension resource.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milerio.animal.aimix.R

internal class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes the rect, so only top and bottom are set; a view without an adapter
        // position gets no top spacing.
        super.getItemOffsets(outRect, view, parent, state)
        // the first three positions also get spacing on top
        when (parent.getChildAdapterPosition(view)) {
            in listOf(0, 1, 2) -> {
                parent.resources.apply {
                    outRect.top = getDimensionPixelSize(R.dimen.space_16)
                }
            }
        }
        parent.resources.apply {
            outRect.bottom = getDimensionPixelSize(R.dimen.space_16)
        }
    }
}
