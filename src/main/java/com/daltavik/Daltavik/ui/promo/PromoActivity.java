/*
 * Shows a salon's promotional content as five swipeable tabs, with a filter panel in a side drawer
 * opened from the toolbar menu. onCreate reads the salon selection from the launch intent,
 * attaches this activity to the presenter and asks it to load that salon. The presenter then calls
 * showSalon, which builds the page fragments, the pager, the tabs, the drawer toggle and the
 * filter fragment. The PromoTab enum and the pages array must stay in the same order and length,
 * because the pager adapter takes titles and page count from the enum and fragments from the
 * array.
 */
package com.daltavik.Daltavik.ui.promo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.data.repository.SalonRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.PromoActivityModule;
import app.di.module.network.PromoRepositoryFactory;
import app.di.module.network.PromoViewModelFactory;
import app.ui.base.BaseInjectActivity;
import app.promo.ui.PromoPageChangeListener;
import app.promo.ui.PromoPresenter;
import app.promo.ui.PromoView;
import app.promo.ui.SalonSelection;
import app.salon.promoartist.PromoArtistsFragment;
import promo.brands.PromoBrandsFragment;
import promo.filter.PromoFilterFragment;
import app.promo.gallery.PromoGalleryFragment;
import app.dalvazo.DalvaZoFragment;
import salon.promo.services.PromoServicesFragment;
import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PromoActivity extends BaseInjectActivity implements PromoView {

    /**
     * Declaration order is tab order: it gives each pager position its title, and the enum's size
     * is the pager's page count.
     */
    public enum PromoTab {
        GALLERY(R.string.common_gallery),
        LOCATION(R.string.common_location),
        SERVICES(R.string.common_services),
        ARTISTS(R.string.common_artists),
        BRANDS(R.string.common_brands);

        public int titleResId;

        PromoTab(int titleResId) {
            this.titleResId = titleResId;
        }
    }

    public PromoPresenter presenter;

    /**
     * Filled in showSalon and read by position in PromoPagerAdapter, so it must hold one fragment
     * per PromoTab in the same order.
     */
    public Fragment[] pages;

    public TextView titleView;

    public SalonSelection salonData;

    public DrawerLayout drawerLayout;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressView progressView;
    public MenuItem filterMenuItem;

    @Override
    public void showSalon(SalonSelection salonSelection) {
        salonData = salonSelection;
        titleView.setText(salonData.salonName);

        pages = new Fragment[]{
                PromoGalleryFragment.newInstance(salonData.salonId, salonData.artistId, salonData.salonName),
                DalvaZoFragment.newInstance(salonData.salonId),
                PromoServicesFragment.newInstance(salonData.salonId),
                PromoArtistsFragment.newInstance(salonData.salonId, salonData.salonName),
                PromoBrandsFragment.newInstance(salonData.salonId)
        };

        viewPager.setAdapter(new PromoPagerAdapter(getSupportFragmentManager(), null));
        viewPager.addOnPageChangeListener(new PromoPageChangeListener(this));
        tabLayout.setupWithViewPager(viewPager);
        // A selected salon opens on position 1, the LOCATION tab, otherwise on position 0,
        // GALLERY; the change is animated.
        viewPager.setCurrentItem(salonData.selected ? 1 : 0, true);

        // The toggle only listens to drawer events, since its hamburger indicator is turned off;
        // the drawer is opened from the filter menu item instead.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        mDrawerToggle.syncState();
        mDrawerToggle.setDrawerIndicatorEnabled(false);

        // replace keeps a single filter fragment in the drawer container even if showSalon runs
        // again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_filter, PromoFilterFragment.newInstance(salonData.salonId, salonData.artistId))
                .commit();
    }

    @Override
    public void refreshSalonList() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void showFilterActive() {
        filterMenuItem.setIcon(R.drawable.ic_filter_on);
    }

    @Override
    public void hideFilterActive() {
        filterMenuItem.setIcon(R.drawable.ic_filter);
    }

    @Override
    public void showNoNetwork() {
        // Retry reloads the salon currently held in salonData, which may be the one from showSalon
        // instead of the intent.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadSalon(salonData)).show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void injectDependencies(FeatureScopeMarker featureComponent) {
        AppComponentImpl appComponent = (AppComponentImpl) featureComponent;
        PromoActivityModule module = new PromoActivityModule(this);
        Provider<SalonRepository2> repositoryProvider = appComponent.salonRepository2Provider;
        Provider sourceProvider = DoubleCheck.provider(new PromoRepositoryFactory(module, repositoryProvider));
        AppComponentImpl.EventBusProvider contextProvider = appComponent.eventBusProvider;
        AppComponentImpl.PreferencesStorageProvider userPreferencesProvider = appComponent.preferencesStorageProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider ioSchedulerProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.MainSchedulerProvider mainSchedulerProvider = appComponent.mainSchedulerProvider;
        Provider presenterProvider = DoubleCheck.provider(new PromoViewModelFactory(module, contextProvider,
                sourceProvider, userPreferencesProvider, ioSchedulerProvider, mainSchedulerProvider));

        // Injector factories of the fragments hosted by this activity, keyed by fragment class
        HashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // With nine entries added above, the unmodifiable map branch is always taken.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectorFactories = Collections.emptyMap();

        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);

        // Must be set here before onCreate uses the presenter.
        presenter = (PromoPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);

        Intent intent = getIntent();

        // The intent must carry extras with a parcelable under "promo_salon_data"; if it has no
        // extras, getExtras returns null and this line throws.
        salonData = intent.getExtras().getParcelable("promo_salon_data");

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);
        drawerLayout = findViewById(R.id.drawer);
        tabLayout = findViewById(R.id.tabs_promo);
        viewPager = findViewById(R.id.vp_promo);
        progressView = findViewById(R.id.progress_view);

        // Attaching before loadSalon gives the presenter a view for showSalon and the loading
        // callbacks.
        presenter.attachView(this);
        presenter.loadSalon(salonData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        filterMenuItem = menu.findItem(R.id.action_filter);
        // Keeping the item lets the presenter switch its icon between the active and inactive
        // filter drawables.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                // Opens the filter drawer from the end edge, animated, and returns true to consume
                // the event.
                drawerLayout.openDrawer(GravityCompat.END, true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pages come from the prebuilt pages array, not created on demand, so it must be filled before
     * setAdapter.
     */
    public class PromoPagerAdapter extends FragmentPagerAdapter {

        public PromoPagerAdapter(final FragmentManager manager,
                                 final PromoPageChangeListener listener) {
            super(manager);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The position indexes the enum, e.g. position 2 gives SERVICES and its
            // common_services string.
            return getResources().getString(PromoTab.values()[position].titleResId);
        }

        @Override
        public Fragment getItem(final int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return PromoTab.values().length;
        }
    }
}
