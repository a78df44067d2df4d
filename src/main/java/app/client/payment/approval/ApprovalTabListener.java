/*
 * Turns tab selection on the approval screen into a tip choice. Positions 0 to 3 pass the fixed
 * fractions 0, 0.1, 0.25 and 0.5 to the presenter's applyTipPercent, which recomputes the tip and
 * total. Position 4 calls the activity's applyTipFrom and reveals the custom tip input, and
 * unselecting that tab hides the input again.
 */
package app.client.payment.approval;

import android.view.View;

import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

public class ApprovalTabListener extends OnTabSelectedListener {

    public final ClientPaymentApprovalActivity activity;

    public ApprovalTabListener(ClientPaymentApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions other than 0 to 4 match no case and do nothing.
        switch (tab.getPosition()) {
            case 0:
                activity.presenter.applyTipPercent(0.0F);
                break;

            case 1:
                activity.presenter.applyTipPercent(0.1F);
                break;

            case 2:
                activity.presenter.applyTipPercent(0.25F);
                break;

            case 3:
                activity.presenter.applyTipPercent(0.5F);
                break;

            case 4:
                ClientPaymentApprovalActivity.applyTipFrom(activity);
                activity.tipInputLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 4:
                activity.tipInputLayout.setVisibility(View.GONE);
                break;
        }
    }
}
