/*
 * Lists an artist's service slots as expandable rows and keeps at most one selected. Expanding a
 * row runs selectItem, which pins its holder against recycling, collapses any other tracked row
 * whose slot is selected and then records the new selection; collapsing the selected row clears
 * it. expandedViews gathers every bound row view so that the collapse loop can reach them. The
 * constructor does not set servicePresenter, so it must be assigned before rows are created,
 * because each holder hands it to its row as the change listener.
 */
package app.artist.service.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.artist.services.ArtistServiceExpandableView;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import app.artist.service.ProfileFormContract;
import app.booking.model.ServiceSlot;
import app.ui.expandable.ExpandableLayout;

import java.util.HashSet;
import java.util.Set;

public class ArtistServicesAdapter extends BaseSimpleListAdapter<ServiceSlot> {
    public ServiceSlot selectedService;
    public ProfileFormContract servicePresenter;
    public Set<ArtistServiceExpandableView> expandedViews = new HashSet();
    public Context context;
    public OnItemClickListener itemClickListener;

    public ArtistServicesAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.itemClickListener = onItemClickListener;
    }

    public static boolean isSelected(ArtistServicesAdapter adapter, ServiceSlot serviceSlot) {
        ServiceSlot selected = adapter.selectedService;
        // Compares by reference, so an equal but distinct ServiceSlot object does not count as
        // selected.
        return selected != null && selected == serviceSlot;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        ServiceSlot item = getItem(i);
        // A set, so rebinding a reused holder does not add its view twice.
        this.expandedViews.add(serviceViewHolder.serviceView);
        serviceViewHolder.serviceView.setViewModel(item);
        if (isSelected(this, item)) {
            serviceViewHolder.serviceView.expand();
        } else {
            serviceViewHolder.serviceView.collapse();
            // The keyboard is hidden on a collapsed bind only when nothing is selected, so binding
            // other rows does not dismiss it while a selected row is open.
            if (this.selectedService == null) {
                DeviceUtils.hideKeyboard(this.context);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ServiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_artist_service, viewGroup, false), this.servicePresenter);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ArtistServiceExpandableView serviceView;

        public ServiceViewHolder(View view, ProfileFormContract profileFormContract) {
            super(view);
            this.serviceView = (ArtistServiceExpandableView) view.findViewById(R.id.ev_service);
            this.serviceView.setOnServiceChangeListener(profileFormContract);
            this.serviceView.setAnimationEndListener(() -> ArtistServicesAdapter.this.itemClickListener.onClick(getLayoutPosition()));
            ExpandableLayout.OnExpandListener expandListener = this::selectItem;
            this.serviceView.expandListeners.add(expandListener);
            ExpandableLayout.OnCollapseListener collapseListener = () -> {
                // Clears the selection when the selected service collapses
                if (ArtistServicesAdapter.this.selectedService == ArtistServicesAdapter.this.getItem(getAdapterPosition())) {
                    ArtistServicesAdapter.this.selectedService = null;
                    setIsRecyclable(true);
                }
                DeviceUtils.hideKeyboard(ArtistServicesAdapter.this.context);
            };
            this.serviceView.collapseListeners.add(collapseListener);
        }

        public void selectItem() {
            ServiceSlot item = ArtistServicesAdapter.this.getItem(getAdapterPosition());
            // Kept out of the recycle pool while expanded; the collapse listener makes it
            // recyclable again when this row's slot stops being the selection.
            setIsRecyclable(false);
            DeviceUtils.clearFocusAndHideKeyboard(this.serviceView.priceEditText);
            ArtistServicesAdapter.this.itemClickListener.onClick(getAdapterPosition());
            for (ArtistServiceExpandableView artistServiceExpandableView : ArtistServicesAdapter.this.expandedViews) {
                // Runs before selectedService is updated, so isSelected still matches the previous
                // choice and that row is the one collapsed; assigning first would leave it open.
                if (artistServiceExpandableView != this.serviceView && ArtistServicesAdapter.isSelected(ArtistServicesAdapter.this, artistServiceExpandableView.slot)) {
                    artistServiceExpandableView.collapse();
                }
            }
            ArtistServicesAdapter.this.selectedService = item;
        }
    }
}
