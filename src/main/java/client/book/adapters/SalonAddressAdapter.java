/*
 * Lists salon addresses in a RecyclerView on top of SingleSelectionListAdapter, which supplies
 * mItems. Each row shows getFormattedAddress, and getItemString returns that same text so display
 * and string lookup agree. A tap sends the row's adapter position to clickListener, and
 * getAddressAt turns it back into the AddressViewModel.
 */
package client.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.daltavik.R;

public class SalonAddressAdapter extends SingleSelectionListAdapter<AddressViewModel, RecyclerView.ViewHolder> {

    /**
     * Captured by each view holder at creation; reassigning it does not reach rows that already
     * exist.
     */
    public OnItemClickListener clickListener;

    public SalonAddressAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon_address, parent, false);
        return new SalonAddressViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalonAddressViewHolder vh = (SalonAddressViewHolder) holder;
        // getFormattedAddress is called again on every bind rather than cached in the holder.
        vh.addressView.setText(mItems.get(position).getFormattedAddress());
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).getFormattedAddress();
    }

    /**
     * Typed form of getItem, returning AddressViewModel without a cast.
     */
    public AddressViewModel getAddressAt(int position) {
        return mItems.get(position);
    }

    public class SalonAddressViewHolder extends RecyclerView.ViewHolder {

        public TextView addressView;

        public SalonAddressViewHolder(View itemView, final OnItemClickListener clickListener) {
            super(itemView);
            addressView = itemView.findViewById(R.id.tv_address);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row with no current
            // position, which a listener indexing the list must allow for.
            itemView.setOnClickListener(v -> clickListener.onClick(getAdapterPosition()));
        }
    }
}
