/*
 * Hosts the professional's services screen and fills its container with either the salon or the
 * artist services fragment, as the presenter chooses through the ProfileRedirectView callbacks.
 * injectDependencies builds the presenter and a per-fragment injector map. onCreate then binds the
 * title and progress views, attaches this activity to the presenter and asks it to start.
 * onDestroy detaches the view again. The presenter also drives the progress, error and no-internet
 * callbacks.
 */
package com.daltavik.Daltavik.ui.professional.profile.services;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.data.repository.ServiceRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.services.provision.ProfessionalServicesActivityModule;
import app.di.services.provision.ProfessionalServicesViewModelFactory;
import app.ui.base.BaseInjectActivity;
import app.mobile.core.ui.professional.profile.artist.ProfileRedirectPresenter;
import app.mobile.core.ui.professional.profile.artist.ProfileRedirectView;
import app.mobile.core.ui.professional.profile.artist.services.ArtistServicesFragment;
import app.professional.salon.services.SalonServicesFragment;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalServicesActivity extends BaseInjectActivity implements ProfileRedirectView {


    public TextView titleView;
    public ProgressView progressView;

    public ProfileRedirectPresenter presenter;

    /**
     * Starts this activity through the shared transition helper, using the two animation resources
     * for the transition.
     */
    public static void launch(Activity act) {
        common.util.ViewUtils.startWithTransition(act, ProfessionalServicesActivity.class, R.anim.animation1, R.anim.animation2);
    }

    /**
     * Wires the presenter and the fragment injectors from the app component; featureComps must be
     * an AppComponentImpl or the cast throws. DoubleCheck memoizes the factory, so repeated get()
     * calls on presenterProvider return one presenter.
     */
    @Override
    public void injectDependencies(FeatureScopeMarker featureComps) {
        AppComponentImpl appComps = (AppComponentImpl) featureComps;
        ProfessionalServicesActivityModule module = new ProfessionalServicesActivityModule(this);
        Provider<ServiceRepository> serviceRepositoryProvider = appComps.serviceRepositoryProvider;
        AppComponentImpl.NetworkCheckerProvider networkCheckerProvider = appComps.networkCheckerProvider;
        AppComponentImpl.ErrorHandlerProvider errorHandlerProvider = appComps.errorHandlerProvider;
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProfessionalServicesViewModelFactory(module, serviceRepositoryProvider, networkCheckerProvider, errorHandlerProvider));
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
        // No injectors are keyed by string, so fragments are looked up only by class.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (ProfileRedirectPresenter) presenterProvider.get();
    }

    /**
     * Replaces whatever fragment is in the container, so switching between the salon and artist
     * views leaves only one in place.
     */
    @Override
    public void openClientProfile() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SalonServicesFragment())
                .commit();
    }

    @Override
    public void showNoInternet() {
        // The dialog's action asks the presenter to run the same startup step that onCreate
        // triggers, retrying it.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.showNoInternetDialog()).show();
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
        // rootView is declared by the base activity.
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_services);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        titleView = (TextView) findViewById(R.id.tv_title);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        titleView.setText(getString(R.string.common_services));
        // The view is attached before the start call so that the presenter's callbacks have a view
        // to reach. That start call uses the presenter field set in injectDependencies.
        presenter.attachView(this);
        presenter.showNoInternetDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into this
        // destroyed activity.
        presenter.detachView();
    }

    @Override
    public void openArtistProfile() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ArtistServicesFragment())
                .commit();
    }


}
