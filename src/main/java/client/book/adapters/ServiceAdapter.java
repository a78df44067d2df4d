/*
 * Lists service options in a RecyclerView on top of SingleSelectionListAdapter, which supplies
 * mItems. Rows show each option's code field rather than a name, and getItemString returns the
 * same code. A tap sends the row's adapter position to clickListener, and getServiceAt maps it
 * back to the ServiceOption.
 */
package client.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ServiceOption;

public class ServiceAdapter extends SingleSelectionListAdapter<ServiceOption, RecyclerView.ViewHolder> {

    /**
     * Captured by each view holder at creation, so later reassignment affects only new rows.
     */
    public OnItemClickListener clickListener;

    public ServiceAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appt_service, parent, false);
        return new ServiceViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder vh = (ServiceViewHolder) holder;
        vh.serviceView.setText(mItems.get(position).code);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).code;
    }

    /**
     * Typed form of getItem, returning ServiceOption without a cast.
     */
    public ServiceOption getServiceAt(int position) {
        return mItems.get(position);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView serviceView;

        public ServiceViewHolder(View itemView, final OnItemClickListener clickListener) {
            super(itemView);
            serviceView = itemView.findViewById(R.id.tv_service);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row with no current
            // position, which a listener indexing the list must allow for.
            itemView.setOnClickListener(v -> clickListener.onClick(getAdapterPosition()));
        }
    }
}
