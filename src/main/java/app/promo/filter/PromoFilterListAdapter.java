/*
 * Lists ServiceOption entries by their code in item_promo_filter rows for single selection, and
 * sends each row tap's adapter position to a listener fixed at construction; it mirrors the group
 * filter adapter, with a different item type and displayed field.
 */
package app.promo.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ServiceOption;
import common.util.ViewUtils;

public class PromoFilterListAdapter extends SingleSelectionListAdapter<ServiceOption, RecyclerView.ViewHolder> {

    public OnItemClickListener onItemClickListener;

    public PromoFilterListAdapter(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    @Override
    public String getItemString(int position) {
        // The code string serves both as this item string and as the row label in onBind.
        return mItems.get(position).code;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoFilterListViewHolder viewHolder = (PromoFilterListViewHolder) holder;
        ServiceOption option = mItems.get(position);
        viewHolder.titleView.setText(option.code);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain tv_title, since the holder looks it up and onBind calls setText
        // on it.
        View view = ViewUtils.inflate(parent, R.layout.item_promo_filter, parent, false);
        return new PromoFilterListViewHolder(view, onItemClickListener);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    public class PromoFilterListViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public PromoFilterListViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            // Each holder captures the constructor's listener, not the field, so reassigning
            // onItemClickListener later affects only newly created holders.
            itemView.setOnClickListener(v -> onItemClickListener.onClick(getAdapterPosition()));
        }
    }

}
