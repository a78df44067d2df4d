/*
 * Backs a dropdown list of artists, each row showing a name, a badge when the item is enabled, and
 * a selected state. The owner assigns items and selectedPosition directly and then notifies the
 * adapter; a click on a row is reported to the constructor's listener as the row's current adapter
 * position.
 */
package app.salon.schedule.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.CategoryGroup;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtistListAdapter extends ListAdapter {

    public List<CategoryGroup> items = new ArrayList<>();
    /**
     * Index of the highlighted row, starting at 0; onBindViewHolder compares each bound position
     * with it, so only rows notified after a change redraw their selected state.
     */
    public int selectedPosition;
    public OnItemClickListener itemClickListener;

    public ArtistListAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same lookup as getItem but typed, which the fragment uses to read the selected artist's
     * entries and id.
     */
    public CategoryGroup getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getItemString(int position) {
        return items.get(position).name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = ViewUtils.inflate(parent, R.layout.item_salon_artist, parent, false);
        return new ArtistViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        final CategoryGroup item = items.get(position);

        viewHolder.nameView.setText(item.name);
        // The badge is set or cleared on every bind because a recycled holder may still carry the
        // badge state of an earlier row.
        if (item.enabled) {
            UiHelper.showDropDownItemBadge(viewHolder.badgeView);
        } else {
            UiHelper.clearBadgeIfNeeded(viewHolder.badgeView);
        }
        viewHolder.itemView.setSelected(position == selectedPosition);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View badgeView;

        public ArtistViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_artist_name);
            this.badgeView = itemView.findViewById(R.id.badge_parent_view);
            itemView.setOnClickListener(v -> {
                // The position is read at click time, so it matches the current list rather than
                // the index the holder had when it was bound. It is NO_POSITION (-1) while the list
                // is changing, and such clicks are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) itemClickListener.onClick(position);
            });
        }
    }
}
