/*
 * Shows the services of one category in a list and hands the result back to the fragment that
 * opened it. launch starts the activity for a result, with the category id, name and count as
 * extras. extractIntentData reads those extras back, injectDependencies builds the presenter, and
 * onCreate wires the list before it attaches to the presenter and asks it for the services. The
 * presenter then calls back through the ServiceView methods to fill the list, update a row after
 * an add, toggle progress or report errors. On back the activity counts the assigned rows and
 * returns that count with the category id.
 */
package com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.common.widgets.LayoutManagerWithSmoothScroller;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import education.share.ShareClassFragment;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import app.core.storage.PhotoCropDialog;
import app.data.repository.ServiceRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.services.provision.CategoryServicesActivityModule;
import app.di.services.provision.CategoryServicesRepositoryFactory;
import app.di.services.provision.CategoryServicesViewModelFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.AppointmentConfig;
import app.professional.salon.services.list.ServiceActionListener;
import app.professional.salon.services.list.ServiceListAdapter;
import app.professional.salon.services.list.ServicePresenter;
import app.professional.salon.services.list.ServiceView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the services of one category so the user can assign, edit or remove them. On back it
 * returns the category id and the number of assigned services to the caller.
 */
public class CategoryServicesActivity extends BaseInjectActivity implements ServiceView {
    /**
     * Set in injectDependencies. onCreate and the retry dialog call it with categoryId and
     * serviceCount, so injection has to happen before onCreate uses it.
     */
    public ServicePresenter presenter;
    public TextView titleView;
    public RecyclerView servicesRecyclerView;
    public ProgressView progressView;
    public ServiceListAdapter adapter;
    /**
     * These three values come from the launch extras. categoryId and serviceCount are passed on
     * every load, and categoryId is returned unchanged on back.
     */
    public long categoryId;
    public String categoryName;
    public int serviceCount;

    /**
     * The fragment, not its activity, starts the request, so the fragment's own onActivityResult
     * gets request code 14000. The transition override comes right after startActivityForResult so
     * that it applies to this launch.
     */
    public static void launch(Fragment fragment, long categoryId, String categoryName, int serviceCount) {
        Intent intent = new Intent(fragment.getContext(), CategoryServicesActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("service_count", serviceCount);
        fragment.startActivityForResult(intent, 14000);
        fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The cast assumes the injected component is the app-wide AppComponentImpl, because its
        // provider fields are read directly below.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        CategoryServicesActivityModule module = new CategoryServicesActivityModule(this);
        javax.inject.Provider<ServiceRepository> serviceRepositoryProvider = appComponent.serviceRepositoryProvider;
        // DoubleCheck wraps each factory so that every get on that provider returns one cached
        // instance. The repository built from the shared service repository provider is then fed
        // into the presenter factory.
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new CategoryServicesRepositoryFactory(module, serviceRepositoryProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new CategoryServicesViewModelFactory(module, repositoryProvider,
                appComponent.networkConnectionWrapperProvider, appComponent.analyticsDispatcherProvider, appComponent.errorHandlerProvider));
        // Fragment injector factories, keyed by fragment class
        HashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        Map injectorsByClass = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map injectorsByName = Collections.emptyMap();
        // androidInjector is the inherited field that fragments hosted by this activity use to get
        // injected.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorsByClass, injectorsByName);
        // The presenter is resolved last, after the providers and the fragment injector are in
        // place.
        this.presenter = (ServicePresenter) presenterProvider.get();
    }

    @Override
    public void extractIntentData(Intent intent) {
        // getExtras is used without a null check, so the activity must be opened with these
        // extras, as launch does. A missing long or int extra reads as 0.
        this.categoryId = intent.getExtras().getLong("category_id");
        this.categoryName = intent.getExtras().getString("category_name");
        this.serviceCount = intent.getExtras().getInt("service_count");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById lookups below, or they would return null.
        setContentView(R.layout.activity_category_services);
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.servicesRecyclerView = (RecyclerView) findViewById(R.id.rv_services);
        this.progressView = (ProgressView) findViewById(R.id.progress_view);
        // categoryName is fed into the format string for the title. It is already set here because
        // extractIntentData has run.
        this.titleView.setText(getString(R.string.common_category_services, new Object[]{this.categoryName}));
        this.servicesRecyclerView.setLayoutManager(new LayoutManagerWithSmoothScroller(this));
        this.servicesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list drops focus from any price field and hides the keyboard.
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                DeviceUtils.clearFocusAndHideKeyboard(CategoryServicesActivity.this);
                return false;
            }
        });
        // Scrolls the list to the given position once the layout pass is done
        this.adapter = new ServiceListAdapter(this, position -> this.servicesRecyclerView.post(() -> this.servicesRecyclerView.smoothScrollToPosition(position)));
        // The vertical divider uses a custom white drawable in place of the default one.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.item_divider_white));
        this.servicesRecyclerView.addItemDecoration(dividerItemDecoration);
        this.servicesRecyclerView.setAdapter(this.adapter);
        // The view is attached before loadServices, so the presenter's callbacks, such as
        // showProgress or showServices, have a view to reach.
        this.presenter.attachView(this);
        this.presenter.loadServices(this.categoryId, this.serviceCount);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so later callbacks do not reach a
        // destroyed activity.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showServices(List<AppointmentConfig> list, ServiceActionListener serviceActionListener) {
        ServiceListAdapter serviceListAdapter = this.adapter;
        // The whole list is replaced on each call. The listener is stored on the adapter so it can
        // pass it to the rows.
        serviceListAdapter.setItems(list);
        serviceListAdapter.actionListener = serviceActionListener;
    }

    @Override
    public void onServiceAdded(AppointmentConfig appointmentConfig) {
        ServiceListAdapter serviceListAdapter = this.adapter;
        for (int i = 0; i < serviceListAdapter.getItemCount(); i++) {
            // The existing row is found by serviceId and only its salonServiceId is copied. The first
            // match wins, and no match changes nothing.
            if (serviceListAdapter.getItem(i).serviceId == appointmentConfig.serviceId) {
                serviceListAdapter.getItem(i).salonServiceId = appointmentConfig.salonServiceId;
                serviceListAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void showNoInternet() {
        // The retry action repeats the same load with the same category and count as onCreate.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> this.presenter.loadServices(this.categoryId, this.serviceCount)).show();
    }

    @Override
    public void showError() {
        // rootView is an inherited field. It anchors the generic error message.
        UiHelper.showSomethingWrong(this.rootView);
    }

    @Override
    public void showProgress() {
        this.progressView.show();
    }

    @Override
    public void hideProgress() {
        this.progressView.hide();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("category_id", this.categoryId);
        // Through the BaseSimpleListAdapter type getItem gives a plain object, so each row is cast
        // back to AppointmentConfig.
        BaseSimpleListAdapter serviceListAdapter = this.adapter;
        int i = 0;
        // Counts the assigned rows in the current list, so three of five assigned gives a
        // service_count of 3. This replaces the count passed in at launch.
        for (int i2 = 0; i2 < serviceListAdapter.getItemCount(); i2++) {
            if (((AppointmentConfig) serviceListAdapter.getItem(i2)).assigned) {
                i++;
            }
        }
        intent.putExtra("service_count", i);
        // The result has to be set before super.onBackPressed finishes the
        // activity, or the caller would not receive it.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
