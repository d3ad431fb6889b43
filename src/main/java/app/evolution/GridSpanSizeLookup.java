/*
 * Span-size rule for a grid in which a row whose adapter view type is 1 takes two spans and every
 * other row takes one.
 */
package app.evolution;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int type;
    public final RecyclerView recyclerView;

    public GridSpanSizeLookup(RecyclerView recyclerView, int n) {
        super();
        this.type = n;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getSpanSize(int i) {
        // Whatever the type, the result is 2 for view type 1 and 1 otherwise. For example,
        // position 5 with view type 1 gives 2, and with no adapter attached every position gives
        // 1.
        switch (this.type) {
            default:
                RecyclerView.Adapter defaultAdapter = this.recyclerView.getAdapter();
                return (defaultAdapter == null || defaultAdapter.getItemViewType(i) != 1) ? 1 : 2;
            case 0:
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                return (adapter == null || adapter.getItemViewType(i) != 1) ? 1 : 2;
        }
    }
}
