/*
 * Lists a salon's promo services in a RecyclerView and supplies sticky section headers through the
 * sticky-headers library. The fragment replaces the services list and redraws it, and each row
 * shows the name, price label and duration label of its ServiceSummary. Rows with the same
 * parentId fall under one header, and that header's text is the service name of the row it is
 * bound for.
 */
package salon.promo.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

import app.ui.model.booking.ServiceSummary;

import java.util.ArrayList;
import java.util.List;

public class PromoServicesAdapter extends RecyclerView.Adapter implements
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter {

    /**
     * Starts empty so getItemCount is 0 before any data arrives; the fragment swaps in a new list
     * rather than editing this one.
     */
    public List<ServiceSummary> services = new ArrayList<>();

    // Creates the holder of a section header.
    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_service_header,
                parent, false);
        return new HeaderViewHolder(view);
    }

    // Binds the section header of the given position.
    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ((HeaderViewHolder) viewHolder).headerView.setText(services.get(pos).service.getServiceName());
    }

    // Header id that groups the services under one header.
    @Override public long getHeaderId(int pos) {
        // The library starts a new header wherever this id differs from the previous row's, so
        // rows with the same parentId must be adjacent. Example: parentIds 5, 5, 7 give two
        // headers.
        return services.get(pos).parentId;
    }

    @Override public int getItemCount() {
        return services.size();
    }

    /**
     * The second argument is the view type, named pos here; there is only one row layout, so it is
     * not used.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service,
                parent, false);
        return new ServiceViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder vh, int p) {
        ServiceViewHolder viewHolder = (ServiceViewHolder)vh;
        // Price and duration are shown as the ready-made labels from ServiceSummary, with no
        // formatting here.
        viewHolder.titleView.setText(services.get(p).name);
        viewHolder.priceView.setText(services.get(p).priceLabel);
        viewHolder.durationView.setText(services.get(p).durationLabel);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.tv_service_header);
        }
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView priceView;
        public TextView durationView;

        public ServiceViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_service_title);
            priceView = v.findViewById(R.id.tv_service_price);
            durationView = v.findViewById(R.id.tv_service_duration);
        }
    }
}
