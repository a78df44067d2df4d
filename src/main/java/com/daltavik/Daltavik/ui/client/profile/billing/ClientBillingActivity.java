/*
 * Hosts two billing tabs, cards and transactions, over a single fragment container. onCreate sets
 * up the toolbar and title, adds both tabs, registers ClientBillingTabListener and shows the cards
 * fragment. The static openTab exposes showFragment to outside callers. No dependencies are
 * injected, so this screen has no presenter.
 */
package com.daltavik.Daltavik.ui.client.profile.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.di.FeatureScopeMarker;
import app.client.billing.ClientBillingTabListener;
import app.client.billing.cards.CardsFragment;
import app.client.billing.transactions.TransactionsFragment;

public class ClientBillingActivity extends BaseInjectActivity {

    // Lets the tab listener switch the shown fragment.
    public static void openTab(ClientBillingActivity activity, int pos) {
        activity.showFragment(pos);
    }

    public static void start(Activity context) {
        common.util.ViewUtils.startWithTransition(context, ClientBillingActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_billing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        TextView barTitle = findViewById(R.id.tv_title);
        TabLayout tabs = findViewById(R.id.tabs_billing);
        barTitle.setText(getResources().getString(R.string.profile_label_billing));
        TabLayout.Tab cardsTab = tabs.newTab();
        cardsTab.setText(getResources().getString(R.string.subscription_label_cards));
        // The second argument selects a tab only while the strip is empty. So the cards tab is
        // selected and the transactions tab is not.
        tabs.addTab(cardsTab, tabs.getTabCount() == 0);
        TabLayout.Tab transactionsTab = tabs.newTab();
        transactionsTab.setText(getResources().getString(R.string.payments_label_transactions));
        tabs.addTab(transactionsTab, tabs.getTabCount() == 0);
        // The listener is added after the tabs, so the initial selection does not reach it.
        // showFragment(0) below puts up the first fragment instead.
        tabs.addOnTabSelectedListener(new ClientBillingTabListener(ClientBillingActivity.this));

        showFragment(0);
    }


    public final void showFragment(int pos) {
        // Position 1 gives transactions, while 0 and any other value fall back to cards. replace
        // drops whatever fragment the container held before.
        BaseInjectFragment fragment = pos == 1 ? new TransactionsFragment() : new CardsFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
