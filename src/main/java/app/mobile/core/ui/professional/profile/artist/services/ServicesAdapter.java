/*
 * Adapter behind the artist services list, built on RecyclerView.Adapter and the sticky headers
 * library. The items field holds all its data; the fragment replaces it and calls
 * notifyDataSetChanged. Each row shows the label, notes and color of a ServiceSlot. Headers show
 * location, while endMillis decides which rows share a header.
 */
package app.mobile.core.ui.professional.profile.artist.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.booking.model.ServiceSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per ServiceSlot. Header views are inflated in onCreateHeaderViewHolder and bound in onBindHeaderViewHolder, and getHeaderId supplies the
 * header id, all from the item at the given position.
 */
public class ServicesAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    /**
     * Starts empty, so the list shows no rows and no headers until the fragment assigns data.
     */
    public List<ServiceSlot> items = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_service_header, parent, false);
        return new ServicesAdapter.HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServicesAdapter.HeaderViewHolder headerViewHolder = (ServicesAdapter.HeaderViewHolder) holder;
        // The header text is the location of the item at the given position, while the header id
        // comes from endMillis.
        headerViewHolder.headerView.setText(items.get(position).location);
    }

    // Items with the same id share one sticky header
    @Override
    public long getHeaderId(int position) {
        // Example: endMillis values of 100, 100 and 250 give ids 100, 100 and 250, so rows 0 and 1
        // sit under one header and row 2 under another.
        return items.get(position).endMillis;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ServiceViewHolder; viewType is
        // ignored.
        ServicesAdapter.ServiceViewHolder serviceViewHolder = (ServicesAdapter.ServiceViewHolder) holder;
        serviceViewHolder.titleView.setText(items.get(position).label);
        // priceView receives notes and durationView receives color from the same item.
        serviceViewHolder.priceView.setText(items.get(position).notes);
        serviceViewHolder.durationView.setText(items.get(position).color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new ServicesAdapter.ServiceViewHolder(view);
    }

    /**
     * Inner class holding the header TextView found in item_artist_service_header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.tv_service_header);
        }
    }

    /**
     * Inner class holding the three row TextViews found in item_service.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public TextView durationView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_service_title);
            priceView = itemView.findViewById(R.id.tv_service_price);
            durationView = itemView.findViewById(R.id.tv_service_duration);
        }
    }
}
