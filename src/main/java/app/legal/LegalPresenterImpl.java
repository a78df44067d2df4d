/*
 * Loads and signs legal documents for the legal dialog, checking the network first and reporting
 * to the view. Both requests show progress as they start, deliver on the given scheduler, and hide
 * progress on completion or failure. Callbacks after the start check that a view is still
 * attached. A successful signature is announced on the event bus rather than to the view.
 */
package app.legal;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.TimestampHolder;
import app.data.repository.LegalDocumentRepository;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class LegalPresenterImpl extends BasePresenter<LegalView> implements LegalPresenter {

    public LegalDocumentRepository legalRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Bus eventBus;
    public Scheduler scheduler;

    public LegalPresenterImpl(Bus eventBus,
                              LegalDocumentRepository legalRepository,
                              NetworkConnectionWrapper networkWrapper,
                              Scheduler scheduler) {
        this.eventBus = eventBus;
        this.legalRepository = legalRepository;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void signLegalDocument(long legalId) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Success posts a TimestampHolder carrying the signed id to the bus. Progress is hidden
        // only on completion, and a failure hides progress, closes the dialog and shows an error.
        legalRepository.signLegalDocument(legalId)
                .observeOn(scheduler)
                .subscribe(response -> eventBus.post(new TimestampHolder(legalId)), throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().dismissDialog();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, disposable -> getView().showProgress());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadDocument(LegalDocument.DocumentType documentType) {
        // When offline, the user is told and no request is made, so progress is never shown.
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The document is shown on arrival; progress stays until completion or an error.
        legalRepository.getLegalDocument(documentType)
                       .observeOn(scheduler)
                       .subscribe(response -> {
                           if (getView() != null) {
                               getView().showDocument(response);
                           }
                       }, throwable -> {
                           if (getView() != null) {
                               getView().hideProgress();
                               getView().showError();
                           }
                       }, () -> {
                           if (getView() != null) {
                               getView().hideProgress();
                           }
                       }, disposable -> getView().showProgress());
    }
}
