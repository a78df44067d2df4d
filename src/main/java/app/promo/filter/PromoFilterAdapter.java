/*
 * Shows each ArtistServiceGroups entry's name in an item_promo_filter row. Row taps go out by
 * adapter position to one OnItemClickListener that every holder shares. Selection tracking comes
 * from the SingleSelectionListAdapter base.
 */
package app.promo.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ArtistServiceGroups;
import common.util.ViewUtils;

/**
 * Lists ArtistServiceGroups entries for single selection; every cast below assumes mItems holds only
 * that type, and any other element throws ClassCastException.
 */
public class PromoFilterAdapter extends SingleSelectionListAdapter<ArtistServiceGroups, RecyclerView.ViewHolder> {

    /**
     * Public and read in onCreateViewHolder, so reassigning it affects only holders created
     * afterwards; existing rows keep the listener their constructor captured.
     */
    public OnItemClickListener onItemClickListener;

    public PromoFilterAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public String getItemString(int position) {
        // Returns the same name that onBindItemViewHolder puts in the title.
        return mItems.get(position).name;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was made by its own
        // onCreateViewHolder.
        PromoFilterViewHolder viewHolder = (PromoFilterViewHolder) holder;
        ArtistServiceGroups category = mItems.get(position);
        viewHolder.titleView.setText(category.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_promo_filter, parent, false);
        return new PromoFilterViewHolder(view, onItemClickListener);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    public class PromoFilterViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public PromoFilterViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            // The position is read at tap time, so it follows later inserts or moves rather than
            // the position the row had when bound.
            itemView.setOnClickListener(v -> onItemClickListener.onClick(getAdapterPosition()));
        }
    }

}
