/*
 * A RecyclerView adapter that lists addresses using each AddressViewModel's formatted address,
 * built on SingleSelectionListAdapter, whose mItems list holds the data. Row taps reach the
 * listener as a position, which getAddressAt maps back to the address.
 */
package app.ui.booking.adapters;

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
    public OnItemClickListener itemClickListener;

    public SalonAddressAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon_address, parent, false);
        return new AddressViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        // Binding reads mItems at the given position, so it assumes the position is inside the
        // current list.
        AddressViewModel address = mItems.get(position);

        viewHolder.addressText.setText(address.getFormattedAddress());
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        // Returns the same formatted address the row displays.
        return mItems.get(position).getFormattedAddress();
    }

    public AddressViewModel getAddressAt(int position) {
        return mItems.get(position);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView addressText;

        public AddressViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            // Unlike the sibling adapters this reports getAdapterPosition, which follows the
            // adapter's latest data and is RecyclerView.NO_POSITION (-1) for a row that is removed
            // or waiting for layout; the listener receives that value too.
            itemView.setOnClickListener(view -> itemClickListener.onClick(getAdapterPosition()));
        }
    }
}
