/*
 * A RecyclerView adapter that lists line items by their description, built on
 * SingleSelectionListAdapter, whose mItems list holds the data. Row taps reach the listener as a
 * position, which the caller maps back to a line item with getServiceAt.
 */
package app.ui.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.LineItem;

public class ServiceAdapter extends SingleSelectionListAdapter<LineItem, RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;

    public ServiceAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appt_service, parent, false);
        return new ServiceViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        // The row is looked up by position in mItems, so the position must be in range.
        LineItem service = mItems.get(position);

        viewHolder.nameText.setText(service.description);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        // The item string is the description, the same text shown in the row.
        return mItems.get(position).description;
    }

    public LineItem getServiceAt(int position) {
        return mItems.get(position);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ServiceViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_service);
            // Set once in the holder and reports getLayoutPosition, the row's position as laid
            // out, which can differ from the adapter's data while changes are pending.
            itemView.setOnClickListener(view -> itemClickListener.onClick(getLayoutPosition()));
        }
    }

}
