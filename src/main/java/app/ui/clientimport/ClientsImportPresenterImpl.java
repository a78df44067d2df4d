/*
 * Loads the contacts that can be imported and sends a chosen list for import. Each call first
 * checks the network, then subscribes to the use case with results delivered on the injected
 * scheduler. Both calls drive the same view states: progress when the subscription starts, results
 * on emission, a failure message on error, and progress hidden on completion.
 */
package app.ui.clientimport;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.clients.list.ImportClientsUseCase;

import java.util.List;

public class ClientsImportPresenterImpl extends BasePresenter<ClientsImportView> implements ClientsImportPresenter {

    public ImportClientsUseCase repository;
    public NetworkConnectionWrapper networkConnection;
    public io.reactivex.Scheduler scheduler;

    public ClientsImportPresenterImpl(ImportClientsUseCase repository,
                                      NetworkConnectionWrapper networkConnection,
                                      io.reactivex.Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadContacts() {
        // Without a network the view is told at once and no request starts, so no progress
        // indicator appears.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // The returned Disposable is not kept, so the request can outlive the view; each result
        // callback therefore checks getView() for null.
        repository.getImportableClients()
                .observeOn(scheduler)
                .subscribe(clients -> {
                            if (getView() != null) {
                                getView().showClients(clients);
                                // An empty list is still handed to showClients before the empty
                                // state, e.g. zero contacts gives showClients with an empty list,
                                // then showEmptyState().
                                if (clients.isEmpty()) {
                                    getView().showEmptyState();
                                } else {
                                    getView().showContent();
                                }
                            }
                        },
                        error -> {
                            // onError ends the stream with no completion call, so progress has to
                            // be hidden here as well.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailure();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());
    }

    @Override
    @SuppressLint("CheckResult")
    public void importClients(List<ProfessionalClient> clients) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        repository.importClients(clients)
                .observeOn(scheduler)
                .subscribe(result -> {
                            // Success only shows the import message; progress is hidden by the
                            // completion callback, which follows if the stream completes.
                            if (getView() != null) {
                                getView().showImportSuccess();
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailure();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());
    }
}
