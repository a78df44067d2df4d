/*
 * Backs a drop-down of ServiceGroup rows held in the public items list, which callers fill
 * directly. Each bind paints the row blue when selectedPosition equals its adapter position and
 * decides from the group's flags whether to show a badge. A click on the background view reports
 * the row's adapter position to the OnItemClickListener. getItemString and getItem expose titles
 * and groups by index.
 */
package d.d.a.i.m.w0.a0.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.booking.model.ServiceGroup;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends ListAdapter {

    /**
     * Count, lookups and binding all read this list directly; after changing it, the caller has to
     * notify the adapter so RecyclerView rebinds.
     */
    public List<ServiceGroup> items = new ArrayList<>();
    public OnItemClickListener listener;
    /**
     * Starts at -1, outside the item indices, so no row matches until a caller sets it.
     */
    public int selectedPosition = -1;

    public DropDownAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getItemString(int position) {
        return items.get(position).title;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(parent, R.layout.item_simple_drop_down, parent, false);
        return new DropDownViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DropDownViewHolder viewHolder = (DropDownViewHolder) holder;
        ServiceGroup serviceGroup = items.get(position);

        // Compares against getAdapterPosition rather than the position argument. The highlight
        // only moves when both the old and the new row are rebound.
        viewHolder.backgroundView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), selectedPosition == viewHolder.getAdapterPosition() ?
                R.color.frz_blue :
                android.R.color.transparent));
        viewHolder.titleView.setText(serviceGroup.title);

        // && binds tighter than ||, so a badge shows when the group is not visible and featured,
        // or whenever it is expanded. Example: visible=true, featured=true, expanded=false clears
        // the badge, while visible=false with featured=true shows it.
        if (!serviceGroup.visible && serviceGroup.featured || serviceGroup.expanded) {
            UiHelper.showDropDownItemBadge(viewHolder.badgeView);
        } else {
            UiHelper.clearBadgeIfNeeded(viewHolder.badgeView);
        }
    }

    public class DropDownViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public View badgeView, backgroundView;

        public DropDownViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_text);
            badgeView = itemView.findViewById(R.id.badge_parent_view);
            backgroundView = itemView.findViewById(R.id.item_background_view);
            // The position is read at click time, so it follows moves made after the holder was
            // bound.
            backgroundView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }
}
