/*
 * Forwards each tab selection from a TabLayout to the billing activity's static openTab, passing
 * the activity held since construction and the tab's zero-based position.
 */
package app.client.billing;

import com.daltavik.Daltavik.ui.client.profile.billing.ClientBillingActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

public class ClientBillingTabListener extends OnTabSelectedListener {
    public final ClientBillingActivity activity;

    public ClientBillingTabListener(ClientBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ClientBillingActivity.openTab(activity, tab.getPosition());
    }
}
