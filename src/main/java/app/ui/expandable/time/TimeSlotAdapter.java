/*
 * Renders TimeSlot items as text cells in a RecyclerView, styling each one from its selectable,
 * selected and highlighted flags and passing the tapped position to an OnItemClickListener. Each
 * holder registers its click handler once, when it is created; binding only restyles the text
 * view.
 */
package app.ui.expandable.time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

public class TimeSlotAdapter extends BaseSimpleListAdapter<TimeSlot> {

    public OnItemClickListener listener;

    public TimeSlotAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

        @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_available_time, parent, false);
        return new TimeSlotViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeSlot timeSlot = getItem(position);
        TimeSlotViewHolder slotViewHolder = (TimeSlotViewHolder) holder;

        slotViewHolder.timeText.setText(timeSlot.label);
        // Enabled and selected are reset first because holders are reused, so a recycled view does
        // not keep the previous slot's state; only the last branch turns them back on.
        slotViewHolder.timeText.setEnabled(false);
        slotViewHolder.timeText.setSelected(false);
        // selectable is checked before selected, so a slot that cannot be picked shows grey text
        // with no background even if selected or highlighted is set.
        if(!timeSlot.selectable) {
            slotViewHolder.timeText
                    .setTextColor(androidx.core.content.ContextCompat.getColor(slotViewHolder.itemView.getContext(),
                            R.color.medium_grey));
            slotViewHolder.timeText.setBackground(null);
        } else if(timeSlot.selected) {
            slotViewHolder.timeText
                    .setTextColor(androidx.core.content.ContextCompat.getColor(slotViewHolder.itemView.getContext(),
                            R.color.white));
            slotViewHolder.timeText
                    .setBackgroundColor(androidx.core.content.ContextCompat.getColor(slotViewHolder.itemView.getContext(),
                            R.color.medium_grey));
        } else {
            // A highlighted slot takes the plain look and is marked through the view's selected
            // state instead of being enabled.
            slotViewHolder.timeText
                    .setTextColor(androidx.core.content.ContextCompat.getColor(slotViewHolder.itemView.getContext(),
                            R.color.light_black));
            slotViewHolder.timeText
                    .setBackground(androidx.core.content.ContextCompat.getDrawable(slotViewHolder.itemView.getContext(),
                            R.drawable.selector_item_time_selection));
            slotViewHolder.timeText.setEnabled(!timeSlot.highlighted);
            slotViewHolder.timeText.setSelected(timeSlot.highlighted);
        }
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;

        public TimeSlotViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on unchanged.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition())
            );
        }
    }
}
