/*
 * Lists services by name and keeps a multi-selection in selectedServices; on bind each row is
 * marked selected if its service is in that list. Tapping a name toggles the service in the list,
 * updates the row's selected state at once without notifying the adapter, and reports the change
 * to the presenter. The presenter is reached through the listener, which must be a
 * FilterServiceListenerImpl or the cast fails.
 */
package app.search.filter.what.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.entities.service.Service;
import com.daltavik.daltavik.R;

import app.filter.what.FilterServiceListenerImpl;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {

    public ServiceSelectionListener listener;
    public List<Service> services = new ArrayList<>();
    public List<Service> selectedServices = new ArrayList<>();

    public ServiceAdapter(ServiceSelectionListener listener) {
        this.listener = listener;
    }

    @Override public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return services == null ? 0 : services.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;

        Service service = services.get(position);
        serviceHolder.nameView.setText(service.getServiceName());

        // Membership uses Service.equals, so a service that is equal but is a different instance
        // still counts as selected.
        serviceHolder.itemView.setSelected(selectedServices.contains(service));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_what_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_service);
            // Only the name view takes clicks, not the whole row.
            nameView.setOnClickListener(v -> toggleSelection());
        }

        // Flips the selection of the clicked service and reports it to the presenter
        public final void toggleSelection() {
            // The service is looked up by the row's position at click time, so it matches whatever
            // is bound there now.
            Service service = services.get(getAdapterPosition());

            if (selectedServices.contains(service)) {
                selectedServices.remove(service);
                itemView.setSelected(false);
                ((FilterServiceListenerImpl) listener).fragment.presenter.onServiceDeselected(service);
            } else {
                selectedServices.add(service);
                itemView.setSelected(true);
                ((FilterServiceListenerImpl) listener).fragment.presenter.onServiceSelected(service);
            }
        }
    }

    /**
     * Has no methods; the concrete listener is cast to FilterServiceListenerImpl to reach the
     * presenter.
     */
    public interface ServiceSelectionListener {}
}
