/*
 * Lists a category's services as expandable rows and keeps at most one of them expanded. It
 * remembers the expanded item by reference in expandedService and every bound
 * ServiceExpandableView in expandableViews. That way, expanding one row can collapse whichever
 * other view shows the previous item, and rebinding a reused view restores the right state. The
 * view's animation-end callback reports the row's layout position to the click listener.
 */
package app.professional.salon.services.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices.ServiceExpandableView;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import app.booking.model.AppointmentConfig;

import java.util.HashSet;
import java.util.Set;

public class ServiceListAdapter extends BaseSimpleListAdapter<AppointmentConfig> {

    public Context context;

    public OnItemClickListener clickListener;

    public ServiceActionListener actionListener;

    /**
     * A set, so a view that is bound again is held only once.
     */
    public Set<ServiceExpandableView> expandableViews = new HashSet<>();

    public AppointmentConfig expandedService;

    public ServiceListAdapter(Context context, OnItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon_service, parent, false);
        return new ServiceViewHolder(itemView, actionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ServiceViewHolder) holder).bindTo(getItem(position));
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public ServiceExpandableView serviceView;

        public ServiceViewHolder(View itemView, ServiceActionListener actionListener) {
            super(itemView);
            serviceView = (ServiceExpandableView) itemView.findViewById(R.id.ev_service);
            serviceView.setOnServiceActionListener(actionListener);
            serviceView.setAnimationEndListener(() -> {
                clickListener.onClick(getLayoutPosition());
            });

            serviceView.expandListeners.add(() -> {
                AppointmentConfig service = getItem(getAdapterPosition());
                // The expanded row's holder is kept out of recycling so its view is not reused for
                // another item while it is open.
                setIsRecyclable(false);
                for (ServiceExpandableView view : expandableViews) {
                    // Worked case: with A expanded, expanding B collapses the view showing A, and
                    // B is recorded after the loop. So B is what remains in expandedService
                    // whenever A's collapse listener runs.
                    if ((view != serviceView) && isExpandedItem(ServiceListAdapter.this, view.viewModel)) {
                        view.collapse();
                    }
                }
                expandedService = service;
            });
            serviceView.collapseListeners.add(() -> {
                // Only the row holding the recorded item clears it and becomes recyclable again;
                // collapsing any other row leaves expandedService alone.
                if (expandedService == getItem(getAdapterPosition())) {
                    expandedService = null;
                    setIsRecyclable(true);
                }
                DeviceUtils.hideKeyboard(context);
            });
        }

        public void bindTo(AppointmentConfig appointmentConfig) {
            expandableViews.add(serviceView);

            serviceView.setViewModel(appointmentConfig);
            // Views are reused across items, so each bind sets expanded or collapsed explicitly
            // rather than keeping the view's previous state.
            if (isExpandedItem(ServiceListAdapter.this, appointmentConfig)) {
                serviceView.expand();
            } else {
                serviceView.collapse();
                if (expandedService == null) {
                    DeviceUtils.hideKeyboard(context);
                }
            }
        }
    }

    public static boolean isExpandedItem(ServiceListAdapter adapter, AppointmentConfig config) {
        // Compares by reference, not equals, so an equal copy of the expanded item counts as
        // collapsed; a null expandedService gives false.
        return (adapter.expandedService != null) && (adapter.expandedService == config);
    }
}
