/*
 * Tab listener that shows the business name and tax ID layouts only when the selected tab's
 * position equals the company business type's enum ordinal, and hides both otherwise.
 */
package app.ui.payments.profile;

import android.view.View;

import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.daltavik.core.entities.payments.Account;
import com.google.android.material.tabs.TabLayout;

public class BusinessTypeTabListener extends OnTabSelectedListener {
    public final PaymentProfileActivity activity;

    public BusinessTypeTabListener(PaymentProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions must line up with BusinessType ordinals, and GONE removes the fields from
        // the layout rather than leaving blank space.
        activity.businessNameLayout.setVisibility(tab.getPosition() == Account.BusinessType.COMPANY.ordinal() ? View.VISIBLE : View.GONE);
        activity.businessTaxIdLayout.setVisibility(tab.getPosition() == Account.BusinessType.COMPANY.ordinal() ? View.VISIBLE : View.GONE);
    }
}
