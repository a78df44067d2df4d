/*
 * Lets a professional ask for a service that is missing from a category. The user picks a category
 * from a drop-down, types the service name and submits it. injectDependencies builds the presenter
 * and the fragment injector map, and onCreate binds the views and wires the adapter to the
 * drop-down. onCreate then attaches to the presenter and loads the categories, which arrive
 * through showCategories. Submitting hands the chosen category ID and the typed name to the
 * presenter, which answers through the error, success, progress and no-internet callbacks; success
 * closes the screen.
 */
package com.daltavik.Daltavik.ui.professional.profile.services.addService;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.data.repository.ServiceRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.services.provision.AddServiceViewModelFactory;
import app.di.services.provision.RequestAddServiceActivityModule;
import app.ui.base.BaseInjectActivity;
import app.mobile.core.ui.professional.profile.artist.categories.ServiceCategoryAdapter;
import app.mobile.core.ui.professional.profile.artist.categories.ServiceCategoryPresenter;
import app.mobile.core.ui.professional.profile.artist.categories.ServiceCategoryView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestAddServiceActivity extends BaseInjectActivity implements ServiceCategoryView {



    public TextView titleView;
    public Button submitButton;
    public EditText missingServiceInput;
    public ProgressView progressView;
    public DaltavikDropDownView categorySelector;
    public ServiceCategoryAdapter categoryAdapter;

    public ServiceCategoryPresenter presenter;

    /**
     * Opens this screen with the shared transition helper and the same two animations as the
     * services screen.
     */
    public static void launch(Activity act) {
        common.util.ViewUtils.startWithTransition(act, RequestAddServiceActivity.class, R.anim.animation1, R.anim.animation2);
    }

    /**
     * Same pattern as the services activity, but with a different factory and module. DoubleCheck
     * makes presenterProvider return one memoized presenter, and featureComps must be an
     * AppComponentImpl.
     */
    @Override
    public void injectDependencies(FeatureScopeMarker featureComps) {
        AppComponentImpl appComps = (AppComponentImpl) featureComps;
        RequestAddServiceActivityModule module = new RequestAddServiceActivityModule(this);
        Provider<ServiceRepository> serviceRepositoryProvider = appComps.serviceRepositoryProvider;
        AppComponentImpl.NetworkCheckerProvider networkCheckerProvider = appComps.networkCheckerProvider;
        AppComponentImpl.ErrorHandlerProvider errorHandlerProvider = appComps.errorHandlerProvider;
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new AddServiceViewModelFactory(module, serviceRepositoryProvider, networkCheckerProvider, errorHandlerProvider));
        // Injector factories for the fragments this activity can host
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComps.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComps.addressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComps.darkAddressFormFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComps.educationFilterFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComps.learnClassesFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComps.teachClassesFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComps.shareClassFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComps.daltavikAddressFormFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComps.photoCropDialogInjectorProvider);
        Map classKeyedInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (ServiceCategoryPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_add_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        titleView = (TextView) findViewById(R.id.tv_title);
        categorySelector = (DaltavikDropDownView) findViewById(R.id.category_selector);
        missingServiceInput = (EditText) findViewById(R.id.ed_missing_service);
        submitButton = (Button) findViewById(R.id.btn_submit);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        // The click handler reads the adapter at click time, so it does not depend on the adapter
        // being created further down.
        submitButton.setOnClickListener(v -> submitRequest());

        titleView.setText(getString(R.string.profile_label_request_adding_service));

        // A tap marks the item in both the drop-down and the adapter, because submitRequest reads
        // the selection back from the adapter. In this code the tap is the only place that enables
        // the submit button.
        categoryAdapter = new ServiceCategoryAdapter(item -> {
            categorySelector.selectItem(item);
            categoryAdapter.selectItem(item);
            submitButton.setEnabled(true);
        });

        categorySelector.setAdapter(categoryAdapter);
        // Adds a vertical divider between the drop-down's rows.
        categorySelector.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Attach comes before loading so that showCategories and the progress callbacks have a
        // view to reach.
        presenter.attachView(this);
        presenter.loadCategories();

    }

    /**
     * Expects a category already picked, since its ID is read without a check. The name is passed
     * as typed, and the presenter reports an empty name through showEmptyServiceNameError.
     */
    public final void submitRequest() {
        ServiceCategory selectedCategory = categoryAdapter.getSelectedItem();
        String serviceName = missingServiceInput.getText().toString();
        presenter.submitMissingService(selectedCategory.getCategoryID(), serviceName);
    }

    @Override
    public void showEmptyServiceNameError() {
        UiHelper.showError(rootView, getString(R.string.profile_message_service_is_empty));
    }

    @Override
    public void showMissingServiceSuccess() {
        // Closing the screen is the only response to a successful request.
        finish();

    }

    @Override
    public void showNoInternet() {
        // The dialog's action retries the category load, which is the request made at startup.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadCategories()).show();

    }

    @Override
    public void showProgress() {
        progressView.show();

    }

    @Override
    public void hideProgress() {
        progressView.hide();

    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);

    }

    @Override
    public void showCategories(List<ServiceCategory> categories) {
        // Replaces the adapter's items with the list the presenter loaded.
        categoryAdapter.setItems(categories);

    }
}
