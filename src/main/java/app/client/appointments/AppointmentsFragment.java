/*
 * Hosts a three-page pager of appointment lists under a title, gives each page a custom tab view,
 * and lets the presenter switch pages and set tab badges. The presenter is built in inject and
 * used in onActivityCreated, so inject has to run first. onActivityCreated attaches this view,
 * builds the tabs and only then asks for appointments, so the presenter's callbacks find tabs that
 * already exist. Badge methods reach tabs by index 0 (pending) and 1 (upcoming), and page methods
 * select 0 to 2, following the adapter's title order.
 */
package app.client.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ClientFactory;
import app.di.client.ClientModule;
import app.di.client.ClientRepositoryFactory;
import app.ui.base.BaseInjectFragment;

public class AppointmentsFragment extends BaseInjectFragment implements AppointmentsView {

    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public AppointmentsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_client_appointments, container, false);

        titleView = rootView.findViewById(R.id.tv_title);
        tabLayout = rootView.findViewById(R.id.tabs_appointments);
        viewPager = rootView.findViewById(R.id.pager_appointments);

        return rootView;
    }

    @Override
    public void inject(FeatureScopeMarker componentRoot) {
        AppComponentImpl component = (AppComponentImpl) componentRoot;
        ClientModule module = new ClientModule();
        // DoubleCheck memoizes the factory, so every get() on this provider returns one repository
        // instance, which is then handed to the presenter factory.
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ClientRepositoryFactory(module,
                component.appointmentRepository2Provider, component.networkSchedulerProvider));
        // A new DoubleCheck is built and read only once, so each inject call creates a fresh
        // presenter; the cast requires ClientFactory to yield an AppointmentsPresenter.
        this.presenter = (AppointmentsPresenter) dagger.internal.DoubleCheck.provider(new ClientFactory(module, repositoryProvider,
                component.profilePresenterProvider, component.networkConnectionProvider,
                component.schedulerProvider, component.busProvider)).get();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.presenter.attachView(this);
        titleView.setText(R.string.appointments_my_appointments_message);

        AppointmentsPagerAdapter adapter = new AppointmentsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is current, so
        // switching tabs does not recreate the list fragments.
        viewPager.setOffscreenPageLimit(2);

        if (tabLayout != null) {
            // setupWithViewPager links tab and page selection and adds default tabs from the
            // adapter; removeAllTabs then drops those tabs but keeps the link, so the custom tabs
            // below still follow the pager.
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.removeAllTabs();
            for (int i = 0; i < adapter.tabTitles.length; i++) {
                View customTab = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.view_appointments_tab, null);
                TextView tabTextView = customTab.findViewById(R.id.tv_title);
                tabTextView.setText(adapter.tabTitles[i]);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(customTab);

                // The count is zero only before the first addTab, so only the first custom tab is
                // added as selected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
        }

        this.presenter.loadAppointments();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView also unregisters the presenter from the event bus, so appointment count
        // events stop reaching this fragment.
        this.presenter.detachView();
    }

    @Override
    public void showPendingTab() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void clearPendingBadge() {
        View tabView = tabLayout.getTabAt(0).getCustomView();
        UiHelper.clearBadgeIfNeeded(tabView);
    }

    @Override
    public void showUpcomingBadge(int count) {
        View tabView = tabLayout.getTabAt(1).getCustomView();
        // The old badge is cleared first so repeated count updates replace the number instead of
        // stacking badges.
        UiHelper.clearBadgeIfNeeded(tabView);
        UiHelper.showTabNumberBadge(tabView, count);
    }

    @Override
    public void clearUpcomingBadge() {
        View tabView = tabLayout.getTabAt(1).getCustomView();
        UiHelper.clearBadgeIfNeeded(tabView);
    }

    @Override
    public void showUpcomingTab() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void showPendingBadge() {
        View tabView = tabLayout.getTabAt(0).getCustomView();
        UiHelper.clearBadgeIfNeeded(tabView);
        // The pending tab gets a price-style badge with no number, unlike the count badge on the
        // upcoming tab.
        UiHelper.showTabPriceBadge(tabView);
    }

    @Override
    public void showHistoryTab() {
        viewPager.setCurrentItem(2);
    }
}
