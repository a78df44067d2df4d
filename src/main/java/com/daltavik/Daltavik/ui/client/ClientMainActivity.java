/*
 * Client home screen. Tab taps reach showTab through MainTabListener and selectTabOf; showTab
 * clears the back stack and replaces child_container with the fragment for that tab. The search
 * panel reports filters through OnFilterSelectedListener, and showGallery stacks the gallery above
 * the panel. MainPresenter, attached in onCreate after the navigation bar is ready and detached in
 * onDestroy, drives the tab badges and the tab jumps through the MainView callbacks. The extras
 * written by ClientMainLauncher decide the first tab and whether the profile fragment animates.
 * onCreate uses the presenter and userPreferences that injectDependencies assigns.
 */
package com.daltavik.Daltavik.ui.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltavik.Daltavik.ui.common.widgets.navigationbar.ClientNavigationBar;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.client.appointments.AppointmentsFragment;
import app.client.main.MainPresenter;
import app.client.main.MainTabListener;
import app.client.main.MainView;
import app.client.profile.ClientProfileFragment;
import app.data.UserPreferences;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.MainActivityFactory;
import app.di.client.MainActivityModule;
import app.di.client.MainViewModelFactory;
import app.favorites.FavoritesFragment;
import app.gallery.presenter.ClientHomeFragment;
import app.search.filter.SearchFilterFragment;
import app.search.filter.client.ClientFilterFragment;
import app.search.filter.guest.GuestFilterFragment;
import app.ui.base.BaseInjectActivity;
import app.ui.recommendations.RecommendationsTabsFragment;

/**
 * Client home screen. It hosts the navigation bar (HOME, APPOINTMENTS, ORDERS, FAVORITES,
 * PROFILE) and a child_container whose fragment is replaced per tab. HOME shows the search panel
 * (GuestFilterFragment, or ClientFilterFragment when signed in); a search opens the gallery above
 * it. It is the view for MainPresenter.
 */
public class ClientMainActivity extends BaseInjectActivity implements MainView, SearchFilterFragment.OnFilterSelectedListener {
    /**
     * These constants are used directly as navigation bar positions by tabAt and as the cases in
     * showTab, so they must follow the bar's tab order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_APPOINTMENTS = 1;
    public static final int TAB_ORDERS = 2;
    public static final int TAB_FAVORITES = 3;
    public static final int TAB_PROFILE = 4;

    public MainPresenter presenter;
    public UserPreferences userPreferences;
    public ClientNavigationBar navigationBar;
    /**
     * When true, the screen opens on TAB_PROFILE instead of TAB_HOME.
     */
    public boolean profileChanging;
    /**
     * This flag is used once: the first profile fragment receives it, and showTab then clears it.
     */
    public boolean withAnimation;

    /**
     * Builds the launch intent; onCreate reads the two flags back as extras with the same keys.
     */
    public static class ClientMainLauncher {
        public Context context;
        public boolean profileChanging;
        public boolean withAnimation;

        public ClientMainLauncher(Context context) {
            this.context = context;
        }

        public Intent buildIntent() {
            Intent intent = new Intent(this.context, ClientMainActivity.class);
            // The main screen becomes the root of the task, as in LoginLinkHandler.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("profile_changing", this.profileChanging);
            intent.putExtra("with_animation", this.withAnimation);
            return intent;
        }

        public void start() {
            this.context.startActivity(buildIntent());
            // Passing 0, 0 turns off the transition animation of the starting activity; a context
            // that is not an Activity gets the default transition.
            if (this.context instanceof Activity) {
                ((Activity) this.context).overridePendingTransition(0, 0);
            }
        }
    }

    /** Called by MainTabListener with the selected tab's position. */
    public static void selectTabOf(ClientMainActivity activity, int position) {
        activity.showTab(position);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        MainActivityModule module = new MainActivityModule(this);
        javax.inject.Provider profileSourceProvider = dagger.internal.DoubleCheck.provider(new MainActivityFactory(module,
                appComponent.onboardingRepositoryProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new MainViewModelFactory(module,
                profileSourceProvider, appComponent.userPreferencesProvider, appComponent.eventBusProvider,
                appComponent.deepLinkDispatcherProvider, appComponent.featureFlagRepositoryProvider,
                appComponent.networkConnectionWrapperProvider, appComponent.schedulerProvider));
        // userPreferences is taken straight from the app component, the same provider the
        // presenter factory receives.
        this.userPreferences = appComponent.userPreferencesProvider.get();
        this.presenter = (MainPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_main);
        this.profileChanging = getIntent().getBooleanExtra("profile_changing", false);
        this.withAnimation = getIntent().getBooleanExtra("with_animation", false);
        this.navigationBar = (ClientNavigationBar) findViewById(R.id.navigation_bar);
        // Example: if profile_changing is true, firstTab is 4 (TAB_PROFILE); if the extra is
        // absent, firstTab is 0 (TAB_HOME).
        int firstTab = this.profileChanging ? TAB_PROFILE : TAB_HOME;
        // The bar is set up with the same tab that showTab displays below, so the selected tab
        // matches the content.
        this.navigationBar.setupTabs(firstTab);
        this.navigationBar.addOnTabSelectedListener(new MainTabListener(this));
        this.presenter.attachView(this);
        // After a recreation the fragment manager restores the previous content itself; calling
        // showTab again would replace it and clear the back stack.
        if (savedInstanceState == null) {
            showTab(firstTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only signed-in users get a profile refresh, and it runs on every resume, so changes made
        // on other screens show in the badges.
        if (this.userPreferences.isLoggedIn()) {
            this.presenter.updateProfileView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    /** Replaces the content with the tab's fragment. */
    public void showTab(int position) {
        // The sign-in state is read on each call, so HOME shows the client or the guest panel
        // according to the current state.
        boolean loggedIn = this.userPreferences.isLoggedIn();
        Fragment fragment;
        switch (position) {
            case TAB_APPOINTMENTS:
                fragment = new AppointmentsFragment();
                break;
            case TAB_ORDERS:
                fragment = RecommendationsTabsFragment.newInstance(0);
                break;
            case TAB_FAVORITES:
                fragment = new FavoritesFragment();
                break;
            case TAB_PROFILE:
                fragment = ClientProfileFragment.newInstance(this.withAnimation);
                // Example: with with_animation true, the first profile fragment gets true; any
                // later selection of the profile tab gets false.
                this.withAnimation = false;
                break;
            default:
                // The default case covers TAB_HOME and any position that is not listed above.
                fragment = loggedIn ? new ClientFilterFragment() : new GuestFilterFragment();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack. Any
        // gallery added by showGallery is removed before the new tab's fragment goes in, so Back
        // never returns to another tab's gallery.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.child_container, fragment).commit();
    }

    /** The gallery of the search opens above the search panel; back returns to the panel. */
    public void showGallery(SearchFilter filter) {
        // Unlike showTab, this adds the transaction to the back stack, so Back pops the gallery
        // and shows the search panel again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.child_container, ClientHomeFragment.newInstanceWithLogin(filter, this.userPreferences.isLoggedIn()))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onServicesFilterChanged(SearchFilter filter) {
        // A changed filter and a selected filter both open a new gallery above the panel.
        showGallery(filter);
    }

    @Override
    public void onServicesFilterSelected(SearchFilter filter) {
        showGallery(filter);
    }

    public TabLayout.Tab tabAt(int position) {
        // Returns null before onCreate has assigned the bar; each badge method below skips its
        // work when the tab is null.
        return this.navigationBar != null ? this.navigationBar.getTabAt(position) : null;
    }

    @Override
    public void showUpcomingCount(int count) {
        TabLayout.Tab tab = tabAt(TAB_APPOINTMENTS);
        if (tab != null) {
            // The plain states (showNoAppointments, showProfileOk) only reset the tab's view, and
            // the badge states reset it before drawing their badge.
            this.navigationBar.resetTabView(tab);
            UiHelper.showNavigationBarNumberBadge(tab.getCustomView(), count);
        }
    }

    @Override
    public void showPendingAppointments() {
        TabLayout.Tab tab = tabAt(TAB_APPOINTMENTS);
        if (tab != null) {
            this.navigationBar.setPendingApptBadge(tab);
        }
    }

    @Override
    public void showNoAppointments() {
        TabLayout.Tab tab = tabAt(TAB_APPOINTMENTS);
        if (tab != null) {
            this.navigationBar.resetTabView(tab);
        }
    }

    @Override
    public void showProfileProgress(int complete) {
        TabLayout.Tab tab = tabAt(TAB_PROFILE);
        if (tab != null) {
            this.navigationBar.resetTabView(tab);
            UiHelper.showNavigationBarWarningBadge(tab.getCustomView(), complete);
        }
    }

    @Override
    public void showProfileIncomplete() {
        TabLayout.Tab tab = tabAt(TAB_PROFILE);
        if (tab != null) {
            this.navigationBar.resetTabView(tab);
            UiHelper.showOrangeNavigationBarWarningBadge(tab.getCustomView(), true);
        }
    }

    @Override
    public void showProfileOk() {
        TabLayout.Tab tab = tabAt(TAB_PROFILE);
        if (tab != null) {
            this.navigationBar.resetTabView(tab);
        }
    }

    @Override
    public void showProfileComplete() {
        // A complete profile looks the same as an OK profile: the tab is reset with no badge.
        showProfileOk();
    }

    @Override
    public void showHome() {
        TabLayout.Tab tab = tabAt(TAB_HOME);
        if (tab != null) {
            // Selecting the tab goes through MainTabListener, so the content is replaced just as
            // it would be by a user tap.
            tab.select();
        }
    }

    // MainPresenter.showProfileStatus reports the R14 flag through these two; nothing on this
    // screen depends on it.
    @Override
    public void showProfileReady() {
    }

    @Override
    public void showProfileNotReady() {
    }

    @Override
    public void showPaymentsApproved() {
        TabLayout.Tab tab = tabAt(TAB_APPOINTMENTS);
        if (tab != null) {
            // Approved payments switch the screen to the appointments tab in the same way, by
            // selecting its tab.
            tab.select();
        }
    }
}
