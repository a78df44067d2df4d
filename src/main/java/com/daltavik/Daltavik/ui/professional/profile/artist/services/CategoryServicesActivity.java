/*
 * Lists the services of one category for one artist and lets the user assign or remove each one.
 * start passes the artist id, category id and name as extras and launches for a result;
 * extractIntentData reads them back, and inject builds the presenter. onCreate relies on both
 * having run. onCreate sets up the list, attaches the view and asks the presenter to load. The
 * presenter answers through the ServicesView callbacks. Pressing back returns the category id and
 * the number of available slots to the caller.
 */
package com.daltavik.Daltavik.ui.professional.profile.artist.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.common.widgets.LayoutManagerWithSmoothScroller;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.artist.di.CategoryServicesModule;
import app.artist.di.CategoryServicesNetworkFactory;
import app.artist.di.CategoryServicesProviderFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.ServiceSlot;
import app.artist.service.ProfileFormContract;
import app.artist.service.listener.ArtistServicesAdapter;
import app.artist.service.listener.ServicesPresenter;
import app.artist.service.listener.ServicesView;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import education.share.ShareClassFragment;
import app.core.network.AddressFormFragment;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryServicesActivity extends BaseInjectActivity implements ServicesView {

    /**
     * Keys for the launch extras. CATEGORY_ID_KEY is reused in the result intent.
     */
    private static final String ARTIST_ID_KEY = "artist_id";
    private static final String CATEGORY_ID_KEY = "category_id";
    private static final String CATEGORY_NAME_KEY = "category_name";

    public RecyclerView servicesRecyclerView;
    public ProgressView progressView;
    public ArtistServicesAdapter adapter;
    public TextView titleView;

    public ServicesPresenter presenter;
    public long artistId;
    public long categoryId;
    public String categoryName;

    /**
     * The caller receives the data built in onBackPressed in its onActivityResult, under request
     * code 15000.
     */
    public static void start(Activity activity, long id, long categoryId, String name) {
        Intent intent = new Intent(activity, CategoryServicesActivity.class);
        intent.putExtra(ARTIST_ID_KEY, id);
        intent.putExtra(CATEGORY_ID_KEY, categoryId);
        intent.putExtra(CATEGORY_NAME_KEY, name);
        activity.startActivityForResult(intent, 15000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    // Builds the presenter and the fragment injectors from the app component.
    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        CategoryServicesModule module = new CategoryServicesModule(this);
        // DoubleCheck.provider memoizes, so each provider creates its object at most once. The
        // network provider is built from the repository and the network scheduler, then passed
        // into the presenter factory.
        Provider networkProvider = DoubleCheck.provider(new CategoryServicesProviderFactory(module,
                appComponent.artistRepositoryProvider, appComponent.networkSchedulerProvider));
        Provider presenterProvider = DoubleCheck.provider(new CategoryServicesNetworkFactory(module,
                networkProvider, appComponent.connectivityProvider, appComponent.errorHandlerProvider));

        // Maps each fragment or dialog class to its injector provider. The nine entries match the
        // expected size.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        Map classKeyedInjectors = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        // Sets the inherited androidInjector, which dispatches injection by class to the providers
        // in the map above.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (ServicesPresenter) presenterProvider.get();
    }

    @Override
    public void extractIntentData(Intent intent) {
        // Bundle.getLong returns 0 for a missing key, and getString returns null.
        artistId = intent.getExtras().getLong(ARTIST_ID_KEY);
        categoryId = intent.getExtras().getLong(CATEGORY_ID_KEY);
        categoryName = intent.getExtras().getString(CATEGORY_NAME_KEY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_category_services);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);
        servicesRecyclerView = findViewById(R.id.rv_services);
        progressView = findViewById(R.id.progress_view);

        titleView.setText(getString(R.string.common_category_services, categoryName));
        servicesRecyclerView.setLayoutManager(new LayoutManagerWithSmoothScroller(this));
        // Any touch on the list clears focus and hides the keyboard. Returning false lets the
        // RecyclerView still scroll.
        servicesRecyclerView.setOnTouchListener((v, event) -> {
            DeviceUtils.clearFocusAndHideKeyboard(this);
            return false;
        });

        // The row callback posts the smooth scroll to the UI thread queue, so it runs after the
        // current event finishes.
        adapter = new ArtistServicesAdapter(this, position -> servicesRecyclerView.post(() -> servicesRecyclerView.smoothScrollToPosition(position)));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_white));
        servicesRecyclerView.addItemDecoration(divider);
        servicesRecyclerView.setAdapter(adapter);

        // The view is attached before loading so the presenter's callbacks have a target.
        presenter.attachView(this);
        presenter.loadServices(artistId, categoryId);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy so the presenter stops calling into a dying
        // activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showAddedService(ServiceSlot serviceSlot) {
        // Matches rows by startMillis. The first match takes the slotId from the saved slot and is
        // redrawn. With no match, nothing changes.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).startMillis == serviceSlot.startMillis) {
                adapter.getItem(i).slotId = serviceSlot.slotId;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showNoConnection() {
        // The retry action reloads using the same artist and category ids.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            presenter.loadServices(artistId, categoryId);
        }).show();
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
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showServices(List<ServiceSlot> list, ProfileFormContract formContract) {
        // Replaces the rows, then stores the contract on the adapter as servicePresenter.
        adapter.setItems(list);
        adapter.servicePresenter = formContract;
    }

    @Override
    public void onBackPressed() {
        // The result holds the category id and the count of available rows. For example, five rows
        // with three available give service_count 3. Leaving by back always reports RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(CATEGORY_ID_KEY, categoryId);
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).available) {
                count++;
            }
        }
        intent.putExtra("service_count", count);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
