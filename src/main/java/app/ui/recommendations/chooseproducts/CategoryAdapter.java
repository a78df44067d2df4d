/*
 * Binds product categories as a single-selection list of text labels, each sized and aligned by
 * the adapter-wide alignStart flag. Each row can show a badge whose count is looked up by category
 * id in selectedServiceCounts. Row clicks send the adapter position to the listener given at
 * construction. clearSelection drops the counts before the superclass resets the selection, so
 * both are empty together.
 */
package app.ui.recommendations.chooseproducts;

import android.content.res.Resources;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.ProductCategory;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import java.util.ArrayList;
import java.util.List;

import common.util.ViewUtils;

public class CategoryAdapter extends SingleSelectionListAdapter<ProductCategory, RecyclerView.ViewHolder> {
    public OnItemClickListener listener;
    /**
     * Pairs of category id and selected count, read by a linear scan on every bind where the first
     * pair with a matching id wins, so any later pair for the same id is never shown.
     */
    public List<Pair<Long, Integer>> selectedServiceCounts;

    /**
     * Chooses between start-aligned labels with a wider end padding and centered labels with equal
     * side padding; rows already on screen only change after they are rebound, for example by
     * notifyDataSetChanged.
     */
    public boolean alignStart;

    public CategoryAdapter(OnItemClickListener listener) {
        this.listener = listener;

        this.selectedServiceCounts = new ArrayList<>();
    }

    @Override
    public void clearSelection() {
        // Emptying the counts here means the next bind finds no pair and draws no badge for any
        // category.
        selectedServiceCounts.clear();
        super.clearSelection();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) categoryHolder.nameView.getLayoutParams();
        Resources resources = categoryHolder.nameView.getResources();

        // Both branches set gravity and all four paddings because a recycled holder keeps whatever
        // layout its previous binding gave it.
        if (alignStart) {
            layoutParams.gravity = Gravity.START;

            categoryHolder.nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            categoryHolder.nameView.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal),
                    resources.getDimensionPixelSize(R.dimen.dimen_large),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal));
        } else {
            layoutParams.gravity = Gravity.CENTER;

            categoryHolder.nameView.setGravity(Gravity.CENTER);
            categoryHolder.nameView.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal),
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal));
        }
        // The params object was changed in place, so setting it back is what makes the new gravity
        // take effect.
        categoryHolder.nameView.setLayoutParams(layoutParams);

        categoryHolder.nameView.setText(mItems.get(position).getName());
        // The label copies the selected state already on the row view, so its selected styling
        // follows the row.
        categoryHolder.nameView.setSelected(categoryHolder.itemView.isSelected());

        long categoryId = mItems.get(position).getId();
        Pair<Long, Integer> categoryOccurrences = null;

        for (Pair<Long, Integer> pair : selectedServiceCounts) {
            // pair.first is a Long and categoryId a long, so == unboxes and compares the numeric
            // values, not references.
            if (pair.first == categoryId) {
                categoryOccurrences = pair;
                break;
            }
        }

        // The badge is cleared on every bind so a recycled view never keeps another category's
        // badge; a pair such as (7, 0) finds a match but still shows no badge, since the count
        // must be above zero.
        UiHelper.clearBadgeIfNeeded(categoryHolder.nameView);
        if (categoryOccurrences != null && categoryOccurrences.second > 0) {
            UiHelper.showSelectedServicesCountBadge(categoryHolder.nameView,
                    categoryOccurrences.second);
        }
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).getName();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_product_category, parent, false);
        return new CategoryViewHolder(view, listener);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CategoryViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_product_category);
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition()));
        }
    }
}
