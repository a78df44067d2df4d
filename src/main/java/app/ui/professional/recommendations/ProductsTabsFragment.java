/*
 * Hosts a two-page pager with a tab strip. onCreateView finds the tab layout and pager;
 * onActivityCreated then attaches a ProductsPagerAdapter built on the child fragment manager,
 * rebuilds the tabs with custom title views taken from the adapter's title array, and selects the
 * tab index passed to newInstance.
 */
package app.ui.professional.recommendations;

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

public class ProductsTabsFragment extends BaseInjectFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Stores the requested tab index under the "tab" argument; onActivityCreated reads it back and
     * defaults to INDEX_RECOMMENDATIONS when it is absent.
     */
    public static ProductsTabsFragment newInstance(int tabPosition) {
        Bundle arguments = new Bundle();
        arguments.putInt("tab", tabPosition);

        ProductsTabsFragment fragment = new ProductsTabsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ProductsPagerAdapter adapter = new ProductsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps both pages created while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);

        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);

            // The tabs that setupWithViewPager created are removed and re-added with custom views,
            // one per title, so tab i shows titleResIds[i] in the same order as the pager pages.
            tabLayout.removeAllTabs();

            for (int i = 0; i < adapter.titleResIds.length; i++) {
                View customTabView = LayoutInflater.from(tabLayout.getContext())
                        .inflate(R.layout.view_appointments_tab, null);

                ((TextView) customTabView.findViewById(R.id.tv_title)).setText(adapter.titleResIds[i]);

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(customTabView);
                tabLayout.addTab(tab);
            }

            final int activeTab = getArguments().getInt("tab", ProductsPagerAdapter.INDEX_RECOMMENDATIONS);
            // Posted rather than set directly, so the page change runs after the current setup
            // work; it only happens when a tab layout was found.
            viewPager.post(() -> {
                viewPager.setCurrentItem(activeTab);
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_products, container, false);
        tabLayout = view.findViewById(R.id.tabs_products);
        viewPager = view.findViewById(R.id.pager_products);
        return view;
    }
}
