/*
 * Hosts the recommendations and orders pages in a view pager under a tab row with custom tab
 * views, opening on a tab chosen by the caller. onCreateView binds the two widgets, and
 * onActivityCreated, which runs after it, attaches the adapter, rebuilds the tabs and selects the
 * requested page.
 */
package app.ui.recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;

import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

public class RecommendationsTabsFragment extends BaseInjectFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Nothing is injected; this screen builds its adapter itself.
     */
    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {

    }

    /**
     * The chosen tab index travels in the arguments bundle under "tab", so it stays with the
     * fragment when it is recreated.
     */
    public static RecommendationsTabsFragment newInstance(int selectedTab) {
        Bundle arguments = new Bundle();
        arguments.putInt("tab", selectedTab);

        RecommendationsTabsFragment fragment = new RecommendationsTabsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager makes both pages nested fragments of this one.
        RecommendationsPagerAdapter adapter = new RecommendationsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages alive while swiping.
        viewPager.setOffscreenPageLimit(2);

        // Without a tab row in the layout, no tabs are built and the requested tab is not
        // selected.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            // replace the default tabs with custom tab views
            tabLayout.removeAllTabs();

            // adapter.getCount() returns titles.length, so titles[i] stays in range for every tab.
            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = LayoutInflater.from(tabLayout.getContext())
                        .inflate(R.layout.view_appointments_tab, null);

                TextView title = tabView.findViewById(R.id.tv_title);
                title.setText(adapter.titles[i]);

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(tabView);

                tabLayout.addTab(tab);
            }

            final int tabIndex = getArguments().getInt("tab", 0);
            // Posting runs the selection after the current setup pass has been handled by the
            // pager; tab 0 is used when no index was passed.
            viewPager.post(() -> viewPager.setCurrentItem(tabIndex));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated, so both widget fields are set by the time the adapter and
        // tabs are wired.
        View rootView = inflater.inflate(R.layout.fragment_client_recommendations_orders, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs_products);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager_products);
        return rootView;
    }
}
