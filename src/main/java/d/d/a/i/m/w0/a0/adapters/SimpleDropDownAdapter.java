/*
 * Backs a drop-down of LineItem rows held in the public items list, which callers fill directly.
 * Each bind shows the item's description and paints the row blue when selectedPosition equals its
 * adapter position. A click on the background view reports that position to the
 * OnItemClickListener. getItemString and getItem expose descriptions and items by index.
 */
package d.d.a.i.m.w0.a0.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.LineItem;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleDropDownAdapter extends ListAdapter {

    /**
     * Count, lookups and binding read this list directly, so changes need an adapter notification
     * before rows update.
     */
    public List<LineItem> items = new ArrayList<>();
    public OnItemClickListener listener;
    /**
     * Starts at -1, outside the item indices, so no row is highlighted until a caller sets it.
     */
    public int selectedPosition = -1;

    public SimpleDropDownAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getItemString(int position) {
        return items.get(position).description;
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
        return new SimpleDropDownViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleDropDownViewHolder viewHolder = (SimpleDropDownViewHolder) holder;
        LineItem item = items.get(position);

        // Uses getAdapterPosition rather than the position argument. Changing the selection needs
        // the old and new rows rebound for the colors to swap.
        viewHolder.backgroundView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), selectedPosition == viewHolder.getAdapterPosition() ?
                R.color.frz_blue :
                android.R.color.transparent));
        viewHolder.titleView.setText(item.description);
    }

    public class SimpleDropDownViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public View backgroundView;

        public SimpleDropDownViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_text);
            backgroundView = itemView.findViewById(R.id.item_background_view);
            // The position is read when the click happens, so it stays current after items move.
            backgroundView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }
}
