/*
 * Binds a list of shipping addresses into swipeable RecyclerView rows, each showing one formatted
 * address and a remove control. Row taps and remove taps go to the two listeners given at
 * construction, which receive the row's adapter position. selectItem updates selectedPosition, and
 * onBindViewHolder reads it so that at most one row looks selected.
 */
package app.checkout.shipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.daltavik.R;

import app.format.ShippingAddressFormatter;

/**
 * The adapter that shows the list of shipping addresses
 */
public class ShippingAddressAdapter extends BaseSimpleListAdapter<ShippingAddress> {

    public final OnItemClickListener removeClickListener;
    public final OnItemClickListener itemClickListener;
    /**
     * -1 means no row is selected, because no bound position ever equals it.
     */
    public int selectedPosition = -1;

    public ShippingAddressAdapter(OnItemClickListener itemClickListener, OnItemClickListener removeClickListener) {
        this.itemClickListener = itemClickListener;
        this.removeClickListener = removeClickListener;
    }

    /**
     * Returns the first index whose id matches, or -1 when none does or the list is empty. For
     * example, ids [7, 9, 9] and id 9 give 1.
     */
    public int findPositionById(long id) {
        int position = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder item, int position) {
        ShippingAddressViewHolder vh = (ShippingAddressViewHolder) item;
        // The selected state is set on every bind because recycled holders keep the state of the
        // row they showed before.
        vh.addressText.setSelected(position == selectedPosition);
        vh.addressText.setText(vh.formatter.convert(getItem(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_shipping_address, parent, false);
        return new ShippingAddressViewHolder(rootView, itemClickListener, removeClickListener);
    }

    /**
     * Only the previous and the new rows are refreshed, so the old row loses its selected look and
     * the new one gains it.
     */
    public void selectItem(int selectedPosition) {
        int previouslySelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previouslySelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_address;
    }

    /**
     * The view holder used for this adapter
     */
    public class ShippingAddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;
        public ShippingAddressFormatter formatter;

        public ShippingAddressViewHolder(final View itemView, final OnItemClickListener itemClickListener, final OnItemClickListener removeClickListener) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address);
            // Each holder makes one formatter and reuses it on every bind.
            formatter = new ShippingAddressFormatter();
            // The position is read at click time rather than at construction, so it stays correct
            // after rows move.
            itemView.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            itemView.findViewById(R.id.remove).setOnClickListener(v -> removeClickListener.onClick(getAdapterPosition()));
        }
    }
}
