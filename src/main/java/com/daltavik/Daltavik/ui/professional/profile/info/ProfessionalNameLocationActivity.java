/*
 * Shows the name and location screen of a professional profile, where the presenter picks which of
 * three edit forms fills the shared container. injectComponent builds the presenter from the
 * professional profile repository and registers injectors for the hosted fragments. onCreate binds
 * the title and progress views, attaches the presenter and asks it to load the profile. The
 * presenter then calls showArtistForm, showFreelancerForm or showSalonForm, and each one replaces
 * the container's content, so the last call wins.
 */
package com.daltavik.Daltavik.ui.professional.profile.info;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.util.ViewUtils;
import app.data.repository.ProfessionalProfileRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.factory.profile.ProfileActivityModule;
import app.factory.profile.ProfileViewFactory;
import app.ui.base.BaseInjectActivity;
import app.freelancer.profile.ProfilePresenter;
import app.freelancer.profile.ProfileView;
import app.freelancer.address.AddressFragment;
import app.ui.salon.address.form.SalonNameFormFragment;
import d.d.a.i.m.b1.salon.info.SalonInfoFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import app.core.network.AddressFormFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class ProfessionalNameLocationActivity extends BaseInjectActivity implements ProfileView{

    public ProfilePresenter presenter;

    public TextView titleView;

    public ProgressView progressView;

    /**
     * Opens this screen from the given activity through ViewUtils' animated start; no extras are
     * passed.
     */
    public static void launchActivity(Activity activity) {
        ViewUtils.startActivityWithAnimation(activity, ProfessionalNameLocationActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectComponent(FeatureScopeMarker component) {

        AppComponentImpl appComponent = (AppComponentImpl) component;
        ProfileActivityModule module = new ProfileActivityModule(this);
        Provider<ProfessionalProfileRepository> repositoryProvider = appComponent.professionalProfileRepositoryProvider;
        AppComponentImpl.PresenterEnvironmentProvider environmentProvider = appComponent.presenterEnvironmentProvider;
        AppComponentImpl.PresenterSupportProvider supportProvider = appComponent.presenterSupportProvider;
        // DoubleCheck makes this provider hand out a single presenter instance, which is read once
        // at the end of this method.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProfileViewFactory(module, repositoryProvider, environmentProvider, supportProvider));
        // Injectors for the fragments hosted by this screen, keyed by fragment class
        HashMap injectors = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectors.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectors.put(DaltavikAddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectors.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        injectors.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectors.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectors.put(LearnClassesFragment.class, appComponent.classListFragmentInjectorProvider);
        injectors.put(AddressFormFragment.class, appComponent.screenFragmentInjectorProvider);
        injectors.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectors.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // The nine puts above mean the unmodifiable map is always chosen here.
        Map classKeyInjectors = injectors.size() != 0 ? Collections.unmodifiableMap(injectors) : Collections.emptyMap();
        Map stringKeyInjectors = Collections.emptyMap();
        // Sets the inherited androidInjector so the listed fragment classes can be injected;
        // string keys are left empty.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyInjectors, stringKeyInjectors);
        // Must be set before onCreate, which calls attachView and loadProfile on this field.
        presenter = (ProfilePresenter) presenterProvider.get();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_name_location);
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        titleView = (TextView) findViewById(R.id.tv_title);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        setupView();
        presenter.attachView(this);
        // Loads once per creation, after attachView so the presenter can report back to this view;
        // returning to the screen does not reload it.
        presenter.loadProfile();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter stops calling into this finished
        // activity.
        presenter.detachView();

    }

    private void setupView() {
        titleView.setText(getString(R.string.profile_label_name_and_location));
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
    public void showNoInternet() {

        // Retry reruns loadProfile, the same call that onCreate makes.
        AlertDialogHelper.
                getNoInternetActionDialog(this, () -> presenter.loadProfile()).show();
    }

    @Override
    public void showError() {
        // Shows the generic failure message on the inherited rootView.
        UiHelper.showSomethingWrong(rootView);
    }

    /**
     * Puts SalonInfoFragment into the container; this is the form used for the artist case.
     */
    @Override
    public void showArtistForm() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new SalonInfoFragment());
        transaction.commit();
    }

    /**
     * Puts AddressFragment into the container for the freelancer case.
     */
    @Override
    public void showFreelancerForm() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new AddressFragment());
        transaction.commit();
    }

    /**
     * Puts SalonNameFormFragment into the container for the salon case.
     */
    @Override
    public void showSalonForm() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new SalonNameFormFragment());
        transaction.commit();
    }
}
