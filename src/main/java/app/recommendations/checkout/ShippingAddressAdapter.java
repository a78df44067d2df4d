/*
 * Shows shipping addresses in a RecyclerView, marks one row as selected, and passes row taps and
 * remove taps to two listeners as adapter positions. selectedPosition is the state that selectItem
 * and onBindViewHolder share. selectItem moves it and refreshes the old and new rows, and
 * onBindViewHolder compares each bound position against it. findPositionById turns an address id
 * into a row index for callers.
 */
package app.recommendations.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.daltavik.R;

import app.format.ShippingAddressFormatter;
import common.util.ViewUtils;

public class ShippingAddressAdapter extends BaseSimpleListAdapter<ShippingAddress> {
    /**
     * -1 stands for no selection, and no bound position equals it, so every row starts unselected.
     */
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener onRemoveClickListener;

    public ShippingAddressAdapter(OnItemClickListener onItemClickListener, OnItemClickListener onRemoveClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.onRemoveClickListener = onRemoveClickListener;
    }

    /**
     * Scans in list order and returns the first index whose id matches, or -1 when none does; for
     * ids [7, 12, 12], looking up 12 gives 1.
     */
    public int findPositionById(long addressId) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == addressId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_address;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;
        public ShippingAddressFormatter addressFormatter;

        public AddressViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener, OnItemClickListener onRemoveClickListener) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address);
            addressFormatter = new ShippingAddressFormatter();
            // The position is read when the tap happens rather than at bind time, so a row that
            // has moved reports where it is now.
            itemView.setOnClickListener(v -> onItemClickListener.onClick(getAdapterPosition()));
            itemView.findViewById(R.id.remove).setOnClickListener(v -> onRemoveClickListener.onClick(getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        // The selected state is set on every bind, not only for the chosen row, so a recycled
        // holder never keeps an old highlight.
        addressHolder.addressText.setSelected(position == selectedPosition);
        addressHolder.addressText.setText(addressHolder.addressFormatter.convert(getItem(position)));
    }

    /**
     * The old value is kept before it is overwritten so both rows rebind: moving the selection
     * from 2 to 5 refreshes row 2 to clear its highlight and row 5 to show it.
     */
    public void selectItem(int position) {
        int prevSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(prevSelectedPosition);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_client_shipping_address, parent, false);
        return new AddressViewHolder(view, onItemClickListener, onRemoveClickListener);
    }
}
