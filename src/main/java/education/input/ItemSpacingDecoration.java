/*
 * Spaces the rows of a RecyclerView list vertically: each item gets the gap below it, and every
 * item except the one at adapter position 0 also gets it above.
 */
package education.input;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams itemViewLayoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
        // Remove top spacing for first item
        if (itemViewLayoutParams.getViewAdapterPosition() == 0) {
            outRect.top = 0;
        } else {
            // With spacing 8, item 0 gets top 0 and bottom 8, while item 1 gets top 8 and bottom
            // 8, so neighbours sit 16 apart.
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
