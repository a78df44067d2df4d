/*
 * Switches an address item between two tabs: position 1 shows the on-location container and hides
 * the address form, and any other position does the reverse. Unless the content view is in the
 * middle of updatingView, a switch also clears both fragments' fields, resets the full address,
 * marks the type as changed, stores the on-location flag and notifies the change listener.
 */
package app.ui.freelancer.address.widgets;

import android.view.View;

import com.daltavik.Daltavik.ui.professional.profile.info.freelancer.widgets.FreelancerAddressContentView;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

public class AddressTabListener extends OnTabSelectedListener {

    public final FreelancerAddressContentView contentView;

    public AddressTabListener(FreelancerAddressContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        boolean onLocation = tab.getPosition() == 1;
        contentView.onLocationContainer.setVisibility(onLocation ? View.VISIBLE : View.GONE);
        contentView.addressFormContainer.setVisibility(onLocation ? View.GONE : View.VISIBLE);

        // While updatingView is set, as when a saved model is being shown, only visibility changes
        // and the model is left untouched.
        if(!contentView.updatingView) {
            contentView.onLocationFragment.clearLocationFields();
            contentView.addressFormFragment.clearAddressFields();
            contentView.addressFormFragment.hideAddressParts();
            contentView.viewModel.setFullAddress("");
            contentView.viewModel.setTypeChanged(true);
            contentView.viewModel.getAddress().setOnLocation(onLocation);

            if (contentView.addressChangeListener != null) {
                contentView.addressChangeListener.onAddressModelChanged(contentView.viewModel);
            }
        }
    }
}
