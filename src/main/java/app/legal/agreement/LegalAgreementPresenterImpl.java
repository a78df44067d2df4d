/*
 * Drives the legal-agreement screen, walking the user through each unsigned legal document and
 * then routing onward. loadDocuments checks the network and refreshes feature flags, then
 * loadDocumentsAndProfile fetches the documents. onDocumentsLoaded keeps the loaded state in
 * responce, and onAgreementProceed drops each accepted document from it until none remain. Routing
 * uses showNextStep, or hasSignature and the "onboarding" preference. The presenter listens on the
 * Otto bus only between attachView and detachView.
 */
package app.legal.agreement;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.TextUtilCompat;

import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.appointments.source.AppointmentsSource;
import app.core.BooleanIgnoringConsumer;
import app.core.ClientProfilePresenter;
import app.core.DiscardingErrorConsumer;
import app.deeplink.DeepLinkDispatcher;
import app.booking.TimestampHolder;
import app.ui.model.LegalProfileState;

import com.squareup.otto.Bus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class LegalAgreementPresenterImpl extends BasePresenter implements LegalAgreementPresenter {
    public ClientProfilePresenter bookDataPresenter;
    public DeepLinkDispatcher consentStorage;
    public AppointmentsSource documentLoader;
    public Bus eventBus;
    /**
     * Set by recordConsent; it is read only when a loaded state has loading false.
     */
    public boolean hasSignature;
    public NetworkConnectionWrapper networkConnection;
    public PreferencesStorage pref;
    /**
     * Last state passed to onDocumentsLoaded with loading true. showNextStep and
     * onAgreementProceed read it, so it must be set before either runs.
     */
    public LegalProfileState responce;
    /**
     * Scheduler that view-facing results are observed on.
     */
    public Scheduler scheduler;

    public LegalAgreementPresenterImpl(Bus eventBus, AppointmentsSource documentLoader, ClientProfilePresenter bookDataPresenter, PreferencesStorage pref, FeatureFlagRepository repo, DeepLinkDispatcher consentStorage, NetworkConnectionWrapper networkConnection, Scheduler uiScheduler) {
        this.eventBus = eventBus;
        this.documentLoader = documentLoader;
        this.bookDataPresenter = bookDataPresenter;
        this.pref = pref;
        this.consentStorage = consentStorage;
        this.networkConnection = networkConnection;
        this.scheduler = uiScheduler;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void loadDocuments() {
        // Offline, no request is made and only the network error is shown.
        if (this.networkConnection.isNetworkAvailable()) {
            ClientProfilePresenter presenter = this.bookDataPresenter;
            // Documents are loaded whether or not the feature flags could be fetched
            presenter.api.getFeatureFlags()
                    .map(flags -> presenter.saveBookData(flags))
                    .subscribeOn(presenter.subscribeScheduler)
                    .observeOn(this.scheduler)
                    .subscribe(result -> loadDocumentsAndProfile(), throwable -> loadDocumentsAndProfile(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            ((LegalAgreementView) getView()).showNetworkError();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void loadDocumentsAndProfile() {
        ClientProfilePresenter presenter = this.bookDataPresenter;
        // Book-data check and fake-data load run in the background; their results and errors are
        // both discarded, so they never affect the document flow below.
        Observable.create(emitter -> presenter.checkBookDataPresent(emitter))
                .flatMap(hasBookData -> presenter.loadFakeBookData((Boolean) hasBookData), false, Integer.MAX_VALUE)
                .subscribeOn(presenter.subscribeScheduler)
                .observeOn(presenter.observeScheduler)
                .subscribe(BooleanIgnoringConsumer.INSTANCE, DiscardingErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // Profile completion loads independently of the document request that follows.
        this.bookDataPresenter.loadProfileCompletion();
        this.documentLoader.load()
                .observeOn(this.scheduler)
                .subscribe(this::onDocumentsLoaded, throwable -> {
                    if (getView() != null) {
                        ((LegalAgreementView) getView()).setLoadingVisible(false);
                        ((LegalAgreementView) getView()).showLoadError();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((LegalAgreementView) getView()).setLoadingVisible(false);
                    }
                }, subscription -> {
                    // The loading indicator is turned on at subscription and turned off on either
                    // completion or error.
                    if (getView() != null) {
                        ((LegalAgreementView) getView()).setLoadingVisible(true);
                    }
                });
    }

    public void onDocumentsLoaded(LegalProfileState state) throws Exception {
        // With loading true the state is kept and the first document shown, e.g. two documents
        // show the first; with none, routing goes straight to showNextStep.
        if (getView() != null) {
            if (state.loading) {
                this.responce = state;
                if (state.getLegalDocuments().size() > 0) {
                    ((LegalAgreementView) getView()).showDocument(state.getLegalDocuments().get(0));
                    return;
                }
                showNextStep();
            } else if (this.hasSignature) {
                ((LegalAgreementView) getView()).showAgreementCompleted();
            } else if (this.pref.preferences.getBoolean("onboarding", false)) {
                ((LegalAgreementView) getView()).showAgreementCompleted();
            } else {
                ((LegalAgreementView) getView()).showOnboardingScreen();
            }
        }
    }

    /**
     * A profile that has no business and is not a master goes to profile setup; e.g. hasBusiness
     * false with isMaster true goes home instead.
     */
    public final void showNextStep() {
        UserProfile profile = this.responce.profile;
        if (!profile.hasBusiness() && !profile.isMaster()) {
            ((LegalAgreementView) getView()).showProfileSetup();
        } else {
            ((LegalAgreementView) getView()).showHomeScreen();
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The view must be a LegalAgreementView; its initial state is shown before eventBus.register
        // receives this presenter.
        super.attachView((LegalAgreementView) view);
        ((LegalAgreementView) getView()).showInitialState();
        this.eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Mirrors attachView: eventBus.unregister gets this presenter after the view is dropped.
        this.eventBus.unregister(this);
    }

    @Override
    public void recordConsent(String consent) {
        // A null consent is not added to consentStorage.pendingLinks, but an empty one is; either way
        // hasSignature ends up false.
        if (consent != null) {
            this.consentStorage.pendingLinks.add(consent);
        }
        this.hasSignature = !TextUtilCompat.isEmptyOrNull(consent);
    }

    /**
     * Otto calls this for each TimestampHolder posted on eventBus while the presenter is
     * registered.
     */
    @com.squareup.otto.Subscribe
    public void onAgreementProceed(TimestampHolder holder) {
        // A null holder skips document removal and routes on directly.
        if (holder == null) {
            showNextStep();
            return;
        }
        // Drop the accepted document, then show the next one or move on
        List<LegalDocument> docs = this.responce.getLegalDocuments();
        for (int i = 0; i < docs.size(); i++) {
            // A document matches when its legal id equals holder.timestamp; e.g. ids [5, 7] with
            // timestamp 5 leave [7], so document 7 is shown next.
            if (docs.get(i).getLegalId() == holder.timestamp) {
                this.responce.getLegalDocuments().remove(i);
            }
        }
        if (this.responce.getLegalDocuments().size() > 0) {
            ((LegalAgreementView) getView()).showDocument(this.responce.getLegalDocuments().get(0));
        } else {
            showNextStep();
        }
    }
}
