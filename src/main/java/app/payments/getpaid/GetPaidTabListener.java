/*
 * Forwards each tab selection to ProfessionalGetPaidActivity.showTabContent. It passes the
 * activity held since construction and the selected tab's position, so the activity can switch its
 * content.
 */
package app.payments.getpaid;

import com.daltavik.Daltavik.ui.professional.profile.getpaid.ProfessionalGetPaidActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

public class GetPaidTabListener extends OnTabSelectedListener {
    public final ProfessionalGetPaidActivity activity;

    public GetPaidTabListener(ProfessionalGetPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ProfessionalGetPaidActivity.showTabContent(activity, tab.getPosition());
    }
}
