/*
 * Hosts the referral sharing screen for three modes: 11001, 11003 (an education class), and any
 * other value, which takes the professional path. onCreate reads the mode, attaches the presenter
 * and calls onInviteRequested. The presenter answers through showFirstNameInfo, showSalonInfo or
 * showWebsite, each of which swaps the fragment in root_container, plus loading and error
 * callbacks. inject builds the presenter from a memoised handler created by a ShareAppModule that
 * holds this activity.
 */
package com.daltavik.Daltavik.ui.shareapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.share.ShareAppModule;
import app.injection.share.ShareHandlerFactory;
import app.injection.share.ShareAppFactory;
import app.ui.base.BaseInjectActivity;
import app.share.referral.fragment.FreeServiceFragment;
import app.share.referral.ReferralItem;
import app.share.referral.ShareReferralPresenter;
import app.share.referral.ShareReferralView;
import app.share.referral.invite.MeetClientsFragment;
import app.core.network.AddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import education.filter.EducationFilterFragment;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class ShareAppActivity extends BaseInjectActivity implements ShareReferralView {

    /**
     * Read once from the intent. It selects both the title and toolbar styling and the request
     * sent to the presenter.
     */
    public int shareMode;
    /**
     * Set only in mode 11003 and null otherwise. It is passed to ShareClassFragment in
     * showWebsite.
     */
    public String educationClassName;
    public View backgroundView;
    public Toolbar toolbar;

    public TextView titleText;

    public ProgressView progressView;

    public ShareReferralPresenter presenter;

    /**
     * This launcher puts no class-name extra, so mode 11003 started here falls back to the
     * getString default.
     */
    public static void start(Activity callingActivity, int shareMode) {
        Intent intent = new Intent(callingActivity, ShareAppActivity.class);
        intent.putExtra("share_mode", shareMode);
        callingActivity.startActivity(intent);
        callingActivity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);

        // getExtras must be non-null, or this line throws.
        shareMode = getIntent().getExtras().getInt("share_mode");
        if (shareMode == 11003)
            educationClassName = getIntent().getExtras().getString("share_education_class_name", "");

        toolbar = findViewById(R.id.toolbar);
        backgroundView = findViewById(R.id.background_view);
        titleText = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.progress_view);

        initActionBar(toolbar);
        // The view is attached before the invite request so the presenter's answer has a view to
        // reach.
        presenter.attachView(this);
        presenter.onInviteRequested(shareMode);

        // Modes other than 11003 get a white background and a title: 11001 shows the free-service
        // title and any other value the meet-new-clients title. Mode 11003 hides the toolbar.
        if (shareMode != 11003) {
            UiHelper.changeBackgroundToWhite(backgroundView);
            titleText.setText(shareMode == 11001 ? R.string.share_app_free_service : R.string.share_app_meet_new_clients);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showFirstNameInfo(ReferralItem regularInviteData) {
        FreeServiceFragment freeServiceFragment = FreeServiceFragment.newInstance(regularInviteData);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_container, freeServiceFragment);
        // The loaded referral may arrive after the user left and the state was saved; it still
        // shows on return.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showSalonInfo(ReferralItem professionalInviteData) {
        MeetClientsFragment meetNewClientsFragment = MeetClientsFragment.newInstance(professionalInviteData);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_container, meetNewClientsFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showWebsite(String website) {
        ShareClassFragment shareClassFragment = ShareClassFragment.newInstance(website, educationClassName);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_container, shareClassFragment);
        // Unlike the other two fragment swaps, this plain commit throws IllegalStateException if
        // it runs after the activity's state has been saved.
        transaction.commit();
    }

    /**
     * Builds the presenter and the injectors of the fragments hosted by this screen.
     */
    @Override
    public void inject(FeatureScopeMarker component) {
        // The component must be an AppComponentImpl, or this cast throws ClassCastException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // The module receives this activity, so the handler it builds can refer to it.
        ShareAppModule module = new ShareAppModule(this);
        // The handler is memoised by DoubleCheck and fed into the presenter factory, so the
        // presenter gets one shared handler.
        Provider handlerProvider = dagger.internal.DoubleCheck.provider(new ShareHandlerFactory(module,
                appComponent.onboardingRepositoryProvider, appComponent.paymentSourceRepositoryProvider,
                appComponent.networkSchedulerProvider));
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ShareAppFactory(module, handlerProvider,
                appComponent.userPreferencesProvider, appComponent.networkConnectionProvider, appComponent.schedulersProvider));
        // Registers injector factories for the nine fragment classes this activity may host.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        // Nine entries were just added, so the unmodifiable branch is the one taken.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // Fills the base class's androidInjector so hosted fragments can be injected by class.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        // Fetched last, after the fragment injectors are in place.
        presenter = (ShareReferralPresenter) presenterProvider.get();
    }

    @Override
    public void showNoNetwork() {
        // Shows the shared no-internet message on the base class's rootView.
        UiHelper.showNoInternet(rootView);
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
    public void showLoadError() {
        UiHelper.showSomethingWrong(rootView);
    }
}
