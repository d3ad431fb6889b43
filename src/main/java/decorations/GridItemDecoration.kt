/*
 * Gives every grid cell the same margin on all four sides, converting dp to pixels with the screen
 * density.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing around the cells of a grid (the choose-character screen's couples). */
class GridItemDecoration(private val spacingDp: Int = 6) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, 6 dp at density 2.625 is 15.75, truncated to 15 px. Neighbouring cells each
        // add their margin, so gaps between cells are twice the edge margin.
        val spacing = (spacingDp * view.resources.displayMetrics.density).toInt()
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
