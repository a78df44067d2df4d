/*
 * Shows service categories in a single-selection list, each row a text label whose alignment and
 * padding follow the startAligned flag. Binding sets the category name and shows a count badge
 * only on the category that selectedBadge points at. A click on a row passes its adapter position
 * to the listener given at construction. clearSelection drops the badge along with the base class
 * selection, so the badged row loses its badge when it is next bound.
 */
package app.search.filter.what.adapters;

import android.content.res.Resources;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

public class CategoryAdapter extends SingleSelectionListAdapter<com.daltavik.core.entities.service.ServiceCategory, RecyclerView.ViewHolder> {

    /**
     * Read only while binding, so a change shows on each row the next time it is bound. True gives
     * start-aligned labels with a larger end padding; false centres them with even padding.
     */
    public boolean startAligned;
    // Category id paired with the number of selected services shown as a badge
    @Nullable public Pair<Integer, Integer> selectedBadge;

    @NonNull public OnItemClickListener itemClickListener;

    public CategoryAdapter(@NonNull OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override public void clearSelection() {
        selectedBadge = null;
        super.clearSelection();
    }

    /**
     * Linear scan that returns the index of the first item with this category id, or -1 when none
     * matches, which includes an empty list.
     */
    public int indexOfCategoryId(int categoryId) {
        for (int i = 0; i < mItems.size(); i++)
            if (mItems.get(i).getCategoryID() == categoryId)
                return i;

        return -1;
    }

    @Nullable @Override public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override public String getItemString(int position) {
        return mItems.get(position).getCategoryName();
    }

    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder h = (CategoryViewHolder) holder;

        // The cast requires the label's parent in the item layout to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) h.label.getLayoutParams();
        Resources res = h.label.getResources();
        if (startAligned) {
            params.gravity = Gravity.START;
            h.label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Padding order is start, top, end, bottom, so start-aligned rows get big start
            // padding, large end padding and normal vertical padding.
            h.label.setPaddingRelative(
                res.getDimensionPixelSize(R.dimen.dimen_big),
                res.getDimensionPixelSize(R.dimen.dimen_normal),
                res.getDimensionPixelSize(R.dimen.dimen_large),
                res.getDimensionPixelSize(R.dimen.dimen_normal)
            );
        } else {
            params.gravity = Gravity.CENTER;
            h.label.setGravity(Gravity.CENTER);
            h.label.setPaddingRelative(
                res.getDimensionPixelSize(R.dimen.dimen_big),
                res.getDimensionPixelSize(R.dimen.dimen_normal),
                res.getDimensionPixelSize(R.dimen.dimen_big),
                res.getDimensionPixelSize(R.dimen.dimen_normal)
            );
        }
        // The params are set again so the changed gravity takes effect on the label.
        h.label.setLayoutParams(params);

        h.label.setText(mItems.get(position).getCategoryName());
        // Rows are recycled and may still carry another row's badge, so both branches clear it
        // first. For example, with selectedBadge (7, 3) the row whose category id is 7 shows a
        // badge of 3, with (7, 0) it shows none, and every other row shows none.
        if (selectedBadge != null && mItems.get(position).getCategoryID() == selectedBadge.first) {
            UiHelper.clearBadgeIfNeeded(h.label);
            if (selectedBadge.second > 0)
                UiHelper.showSelectedServicesCountBadge(h.label, selectedBadge.second);
        }
        else UiHelper.clearBadgeIfNeeded(h.label);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_what_category, parent, false);
        return new CategoryViewHolder(v, itemClickListener);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public CategoryViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_category);

            // The position is read at click time and passed on unchanged, so the listener also
            // receives RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }
}
