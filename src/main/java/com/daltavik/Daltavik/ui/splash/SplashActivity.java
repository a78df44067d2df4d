/*
 * Launch screen that checks for an app update and then has LegalAgreementPresenter load the legal
 * documents. setupInjection builds the presenter from DoubleCheck-wrapped factories and sets up
 * the fragment injector. onCreate then attaches the view and records consent from the intent's
 * data string, so presenter must already be assigned by then. onStart asks Play Core for update
 * info, and every path ends in presenter.loadDocuments(): right away, after a failed check or
 * launch, or after a RESULT_OK from the update flow. The presenter answers through the
 * LegalAgreementView callbacks, which show a document dialog, an error, or move on to another
 * activity.
 */
package com.daltavik.Daltavik.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.daltavik.Daltavik.application.services.DaltavikCommandService;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.onboarding.OnboardingActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.data.repository.LegalDocumentRepository;
import app.data.repository.UserProfileRepository;
import app.di.AppComponentImpl;
import app.di.splash.SplashActivityModule;
import app.di.splash.SplashDataFactory;
import app.di.splash.SplashSessionFactory;
import app.core.ClientProfilePresenter;
import app.deeplink.DeepLinkDispatcher;
import app.ui.base.BaseInjectActivity;
import app.legal.LegalDialogFragment;
import app.legal.agreement.LegalAgreementPresenter;
import app.legal.agreement.LegalAgreementView;
import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import dagger.internal.DaggerCollections;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseInjectActivity implements LegalAgreementView
{
    /**
     * Assigned only in setupInjection. Every lifecycle method and view callback here uses it
     * without a null check.
     */
    public LegalAgreementPresenter presenter;
    /**
     * Set in onCreate after setContentView. setLoadingVisible relies on it being set.
     */
    public ProgressBar progressBar;

    @Override
    public void setupInjection(final AppComponentImpl component)
    {
        final AppComponentImpl appComponent = component;
        // The module is built around this activity and is shared by both factories below.
        final SplashActivityModule module = new SplashActivityModule(this);
        final javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider = appComponent.userProfileRepositoryProvider;
        final javax.inject.Provider<LegalDocumentRepository> legalDocumentRepositoryProvider = appComponent.legalDocumentRepositoryProvider;
        final AppComponentImpl.SettingsProvider settingsProvider = appComponent.settingsProvider;
        // DoubleCheck memoizes the factory, so one data object is created and reused for the
        // presenter built below.
        final javax.inject.Provider dataProvider = dagger.internal.DoubleCheck.provider(new SplashDataFactory(module, userProfileRepositoryProvider, legalDocumentRepositoryProvider, settingsProvider));
        final AppComponentImpl.ApiProvider apiProvider = appComponent.apiProvider;
        final javax.inject.Provider<ClientProfilePresenter> clientProfilePresenterProvider = appComponent.clientProfilePresenterProvider;
        final AppComponentImpl.AnalyticsProvider analyticsProvider = appComponent.analyticsProvider;
        final AppComponentImpl.FeatureFlagRepositoryProvider contextProvider = appComponent.featureFlagRepositoryProvider;
        final javax.inject.Provider<DeepLinkDispatcher> deepLinkDispatcherProvider = appComponent.deepLinkDispatcherProvider;
        final AppComponentImpl.ResourcesProvider resourcesProvider = appComponent.resourcesProvider;
        final AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        // Also memoized, so the single get() in this method is the only point where the presenter
        // is created.
        final javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new SplashSessionFactory(module, apiProvider, dataProvider, clientProfilePresenterProvider, analyticsProvider, contextProvider, deepLinkDispatcherProvider, resourcesProvider, schedulersProvider));
        // Fragment injector factories keyed by fragment class
        final HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.standardAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        final Map classKeyedFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        final Map stringKeyedFactories = Collections.emptyMap();
        this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (LegalAgreementPresenter) presenterProvider.get();
    }

    /**
     * Passed to the update flow and matched in onActivityResult to tell its result apart from
     * other requests.
     */
    private static final int MY_REQUEST_CODE = 19000;

    public void startUpdate(final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager, final com.google.android.play.core.appupdate.AppUpdateInfo result)
    {
        // When updateAvailability() is 2 the update flow starts and document loading waits for onActivityResult. Any
        // other value loads the documents right away.
        if (result.updateAvailability() == 2 )
        {
            try
            {
                // The outcome comes back through onActivityResult with MY_REQUEST_CODE, not
                // through this call.
                appUpdateManager.startUpdateFlowForResult(result, 1, this, MY_REQUEST_CODE);
            }
            catch (final IntentSender.SendIntentException e)
            {
                // If the update flow cannot be launched, loading goes ahead so the splash screen
                // does not wait on it.
                presenter.loadDocuments();
            }
        }
        else
        {
            presenter.loadDocuments();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the update flow starts loading here. Every other result only
        // reaches super.
        if (requestCode == MY_REQUEST_CODE && resultCode == RESULT_OK) presenter.loadDocuments();
    }

    @Override public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.splashProgress);
        presenter.attachView(this);
        // getDataString returns null when the launching intent has no data URI, so recordConsent
        // can receive null.
        presenter.recordConsent(getIntent().getDataString());
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Detached on destroy so that later presenter callbacks do not reach a destroyed activity.
        presenter.detachView();
    }

    @Override public void onStart()
    {
        super.onStart();
        // Checks for an app update before the documents are loaded
        // AppUpdateManagerFactory keeps one update component per process, even if two activities
        // start at once.
        Context applicationContext;
        // Falls back to the activity itself as the context if getApplicationContext returns null.
        final Context updateContext = (applicationContext = getApplicationContext()) == null ? this
                : applicationContext;
        // onStart runs on every return to the foreground, so the check repeats and each completion
        // calls loadDocuments again.
        final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(updateContext);
        final Task<com.google.android.play.core.appupdate.AppUpdateInfo> infoTask = appUpdateManager.getAppUpdateInfo();
        final com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> listener = result -> startUpdate(appUpdateManager, result);
        // The main-thread executor keeps startUpdate and the presenter calls it makes on the UI
        // thread.
        infoTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
        // A failed update check still loads the documents, so startup goes on without update info.
        infoTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, e -> presenter.loadDocuments());
    }

    @Override public void showInitialState()
    {
        // Starts DaltavikCommandService with an empty intent. The splash screen stays open.
        startService(new Intent(this, DaltavikCommandService.class));
    }

    @Override public void showDocument(final LegalDocument document)
    {
        // The dialog is attached to this activity's fragment manager, so it lives over the splash
        // screen.
        LegalDialogFragment.showSignDocument(getSupportFragmentManager(), document);
    }

    @Override public void showHomeScreen()
    {
        // Finishing removes the splash screen from the back stack, so back from the main screen
        // does not return here.
        new ProfessionalMainActivity.IntentBuilder(this).start();
        finish();
    }

    @Override public void showNetworkError()
    {
        // The dialog's action retries the whole document load.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadDocuments()).show();
    }

    @Override public void showAgreementCompleted()
    {
        // Opens the same client main screen as showProfileSetup.
        new ClientMainActivity.ClientMainLauncher(this).start();
        finish();
    }

    @Override public void showOnboardingScreen()
    {
        // Unlike the other navigation callbacks, this one does not call finish, so the splash
        // screen stays under the onboarding screen.
        OnboardingActivity.start(this);
    }

    @Override public void showProfileSetup()
    {
        new ClientMainActivity.ClientMainLauncher(this).start();
        finish();
    }

    @Override public void setLoadingVisible(final boolean isVisible)
    {
        // INVISIBLE rather than GONE, so the hidden bar keeps its space in the layout.
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void showLoadError()
    {
        // rootView comes from the base activity. finish() follows right away, so the splash screen
        // closes after a load error.
        UiHelper.showSomethingWrong(rootView);
        finish();
    }
}
