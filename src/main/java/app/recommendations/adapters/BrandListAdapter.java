/*
 * Turns a list of ProductBrand items into tappable text rows for a single-selection list, and puts
 * a count badge on any row whose brand id is listed in badgeCounts. A tap passes the row's
 * position to the OnItemClickListener given to the constructor. Clearing the selection also
 * empties badgeCounts, so selection and badges reset together. The startAligned flag is read on
 * every bind, so changing it only affects rows that are bound again.
 */
package app.recommendations.adapters;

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
import com.daltavik.core.entities.recommendations.ProductBrand;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandListAdapter extends SingleSelectionListAdapter<ProductBrand, RecyclerView.ViewHolder> {

    /**
     * When true, rows bind with start gravity and a larger end padding; when false, they are
     * centered with equal side padding.
     */
    public boolean startAligned;
    public OnItemClickListener listener;
    /**
     * Pairs of brand id and badge count, searched in order on each bind; only the first pair with
     * a matching id is used.
     */
    public List<Pair<Long, Integer>> badgeCounts;

    public BrandListAdapter(OnItemClickListener listener) {
        this.listener = listener;
        this.badgeCounts = new ArrayList<>();
    }

    @Override
    public void clearSelection() {
        // Badge counts are dropped along with the selection, so rows bound after a clear show no
        // badge.
        this.badgeCounts.clear();
        super.clearSelection();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public BrandViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_brand);
            // Reports the position at click time, which RecyclerView gives as NO_POSITION (-1)
            // while the holder is not bound to an item.
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflate(parent, R.layout.item_products_brand, parent, false);
        return new BrandViewHolder(root, listener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        // Casting to FrameLayout params assumes the label's parent in item_products_brand is a
        // FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) brandViewHolder.label.getLayoutParams();
        Resources resources = brandViewHolder.label.getResources();

        if (this.startAligned) {
            lp.gravity = Gravity.START;
            brandViewHolder.label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            brandViewHolder.label.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal),
                    resources.getDimensionPixelSize(R.dimen.dimen_large),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal));
        } else {
            lp.gravity = Gravity.CENTER;
            brandViewHolder.label.setGravity(Gravity.CENTER);
            brandViewHolder.label.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal),
                    resources.getDimensionPixelSize(R.dimen.dimen_big),
                    resources.getDimensionPixelSize(R.dimen.dimen_normal));
        }

        // Setting the params again makes the new gravity take effect, because changing lp alone
        // does not request a layout.
        brandViewHolder.label.setLayoutParams(lp);
        brandViewHolder.label.setText(mItems.get(position).getName());

        // Copies the row's selected state onto the label so the label's selected styling matches
        // the row.
        brandViewHolder.label.setSelected(brandViewHolder.itemView.isSelected());
        long currentId = mItems.get(position).getId();
        // Look up the badge count stored for this brand
        Pair<Long, Integer> result = null;
        for (Pair<Long, Integer> bc : badgeCounts) {
            // bc.first is a Long and currentId a long, so the Long is unboxed and the ids are
            // compared by value, not by reference.
            if (bc.first == currentId) {
                result = bc;
                break;
            }
        }
        // A recycled holder may still have a badge from another brand, so the badge is cleared
        // first; only a count above zero adds one back, so a count of 0 leaves no badge.
        UiHelper.clearBadgeIfNeeded(brandViewHolder.label);
        if (result != null && result.second > 0) {
            UiHelper.showSelectedServicesCountBadge(brandViewHolder.label, result.second);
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
}
