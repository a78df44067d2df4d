/*
 * Adds spacing to a two-column GridLayoutManager grid: items split the horizontal gap half and
 * half and get a bottom gap, except next to items whose view type counts as full span.
 */
package app.ui.expandable.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public final boolean isFullSpan(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(position);

        // View types 4 and 2 count as full span; the position bound is checked only for type 4.
        return (position < adapter.getItemCount() && viewType == 4)
                || viewType == 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);
        int column = params.getSpanIndex(); // item column
        int spanSize = params.getSpanSize();

        outRect.top = 0;
        // With spacing 16, a column 0 item that does not span the row gets a right offset of 8 and
        // a column 1 item gets a left offset of 8, so the gap between them is 16.
        if (column == 1) {
            outRect.left = spacing / 2;
        }
        if (column == 0 && spanSize != spanCount) {
            outRect.right = spacing / 2;
        }

        // A column 0 item's row partner is the next position and the next row starts two positions
        // ahead, so either one being full span removes its bottom gap; a column 1 item only checks
        // the next position.
        if (isFullSpan(parent, position)) {
            outRect.bottom = 0;
        } else if ((column == 0 && (isFullSpan(parent, position + 1) || isFullSpan(parent, position + 2)))
                || (column == 1 && isFullSpan(parent, position + 1))) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
}
