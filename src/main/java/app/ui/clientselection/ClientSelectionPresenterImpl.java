/*
 * Drives the client picker: it loads the first page or the first search page, appends further
 * pages, and gates contacts import and phone calls behind runtime permissions with an optional
 * rationale step. Every load checks the network, subscribes to the client source with callbacks on
 * the injected scheduler, and maps results to view states. While a view is attached, the presenter
 * is registered on the event bus, which delivers client-created events and rationale answers. A
 * rationale answer resumes the matching permission request, and a call uses the number stored by
 * prepareCall.
 */
package app.ui.clientselection;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.ClientCreatedEvent;
import app.clients.list.ClientListSource;
import app.model.PermissionRationale;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ClientSelectionPresenterImpl extends BasePresenter implements ClientSelectionPresenter {

    public Bus eventBus;

    public ClientListSource clientRepository;
    public NetworkConnectionWrapper networkConnection;
    public RxPermissions permissions;
    public PermissionsRationaleResolver rationaleResolver;
    public Scheduler scheduler;

    /**
     * Number from the last prepareCall, read later by callPhoneWithPermission, which may run only
     * after a rationale answer arrives over the bus.
     */
    public String phoneNumber;

    public ClientSelectionPresenterImpl(Bus eventBus,
                                        ClientListSource clientRepository,
                                        NetworkConnectionWrapper networkConnection,
                                        RxPermissions permissions,
                                        PermissionsRationaleResolver rationaleResolver,
                                        Scheduler scheduler) {
        this.eventBus = eventBus;
        this.clientRepository = clientRepository;
        this.networkConnection = networkConnection;
        this.permissions = permissions;
        this.rationaleResolver = rationaleResolver;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadClients() {
        // With no network the view gets an immediate message and no request starts, so neither
        // progress nor load more changes.
        if (!networkConnection.isNetworkAvailable()) {
            ((ClientSelectionView) getView()).showNoNetwork();
            return;
        }

        // The Disposable is discarded, so callbacks can arrive after detach; each result callback
        // checks getView() for null first.
        clientRepository.getFirstPage()
                .observeOn(scheduler)
                .subscribe(clients -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).showClients(clients);
                                ((ClientSelectionView) getView()).hideNoSearchResults();
                                // hideLoadMore is sent only when the source judges this page size
                                // to be the last page; otherwise the load-more state is left as it
                                // was.
                                if (clientRepository.isLastPage(clients.size())) {
                                    ((ClientSelectionView) getView()).hideLoadMore();
                                }
                                // An empty result gives the empty state rather than the no-results
                                // state hidden just above, since this list is unfiltered.
                                if (clients.isEmpty()) {
                                    ((ClientSelectionView) getView()).showEmptyState();
                                } else {
                                    ((ClientSelectionView) getView()).showContent();
                                }
                            }
                        },
                        error -> {
                            // onError is terminal and no completion follows, so progress is hidden
                            // here along with load more before the failure is shown.
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideProgress();
                                ((ClientSelectionView) getView()).hideLoadMore();
                                ((ClientSelectionView) getView()).showLoadFailure();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideProgress();
                            }
                        },
                        disposable -> ((ClientSelectionView) getView()).showProgress());
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadPage(int nextPageNumber) {
        if (!networkConnection.isNetworkAvailable()) {
            ((ClientSelectionView) getView()).showNoNetwork();
            return;
        }

        // Pages are appended through showPageClients; the completion and subscribe callbacks are
        // no-ops, so paging never calls showProgress or hideProgress.
        clientRepository.getPage(nextPageNumber)
                .observeOn(scheduler)
                .subscribe(clients -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).showPageClients(clients);
                                if (clientRepository.isLastPage(clients.size())) {
                                    ((ClientSelectionView) getView()).hideLoadMore();
                                }
                            }
                        },
                        error -> {
                            // A failed page hides load more and shows the failure; nothing already
                            // listed is cleared.
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideLoadMore();
                                ((ClientSelectionView) getView()).showLoadFailure();
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void searchPage(String searchQuery, int nextPageNumber) {
        if (!networkConnection.isNetworkAvailable()) {
            ((ClientSelectionView) getView()).showNoNetwork();
            return;
        }

        // Same flow as loadPage, but the page is fetched for the given query, which callers must
        // pass again for every page.
        clientRepository.searchPage(searchQuery, nextPageNumber)
                .observeOn(scheduler)
                .subscribe(clients -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).showPageClients(clients);
                                if (clientRepository.isLastPage(clients.size())) {
                                    ((ClientSelectionView) getView()).hideLoadMore();
                                }
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideLoadMore();
                                ((ClientSelectionView) getView()).showLoadFailure();
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void checkContactsPermission() {
        // Asks whether a rationale is due for reading contacts. If so, the view shows it and the
        // request waits for a PermissionRationale event; otherwise the permission is requested at
        // once. Errors go to RxJava's global error handler.
        rationaleResolver.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")
                .subscribe(shouldShowRationale -> {
                    if (shouldShowRationale) {
                        ((ClientSelectionView) getView()).showPermissionRationale(RationaleMode.CONTACTS);
                    } else {
                        requestContactsPermission();
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void prepareCall(String phoneNumber) {
        // Stored before the check because the call may be placed later, from onRequestPermissions,
        // once the user answers the rationale.
        this.phoneNumber = phoneNumber;
        rationaleResolver.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")
                .subscribe(shouldShowRationale -> {
                    // If a rationale is due, the call waits for a CALL rationale answer; otherwise
                    // the permission is requested at once.
                    if (shouldShowRationale) {
                        ((ClientSelectionView) getView()).showPermissionRationale(RationaleMode.CALL);
                    } else {
                        callPhoneWithPermission();
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void searchClients(String query) {
        if (!networkConnection.isNetworkAvailable()) {
            ((ClientSelectionView) getView()).showNoNetwork();
            return;
        }

        // showContent runs before the empty check, so a search with no matches shows the content
        // area plus the no-results state, not the empty state.
        clientRepository.searchFirstPage(query)
                .observeOn(scheduler)
                .subscribe(clients -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).showClients(clients);
                                ((ClientSelectionView) getView()).showContent();
                                if (clientRepository.isLastPage(clients.size())) {
                                    ((ClientSelectionView) getView()).hideLoadMore();
                                }
                                if (clients.isEmpty()) {
                                    ((ClientSelectionView) getView()).showNoSearchResults();
                                } else {
                                    ((ClientSelectionView) getView()).hideNoSearchResults();
                                }
                            }
                        },
                        error -> {
                            // As in loadClients, the terminal error also hides progress, since no
                            // completion follows.
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideProgress();
                                ((ClientSelectionView) getView()).hideLoadMore();
                                ((ClientSelectionView) getView()).showLoadFailure();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((ClientSelectionView) getView()).hideProgress();
                            }
                        },
                        disposable -> ((ClientSelectionView) getView()).showProgress());
    }

    @SuppressLint("CheckResult")
    public final void requestContactsPermission() {
        // A grant opens the contacts import; a denial and any request error both show the denied
        // message.
        permissions.request("android.permission.READ_CONTACTS")
                .subscribe(isGranted -> {
                    if (isGranted) {
                        ((ClientSelectionView) getView()).openContactsImport();
                    } else {
                        ((ClientSelectionView) getView()).showContactsDenied();
                    }
                }, error -> ((ClientSelectionView) getView()).showContactsDenied(),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public final void callPhoneWithPermission() {
        // When granted, dials the number saved by prepareCall; a denial or an error shows the
        // call-denied message.
        permissions.request("android.permission.CALL_PHONE")
                .subscribe(isGranted -> {
                    if (isGranted) {
                        ((ClientSelectionView) getView()).callNumber(phoneNumber);
                    } else {
                        ((ClientSelectionView) getView()).showCallDenied();
                    }
                }, error -> ((ClientSelectionView) getView()).showCallDenied(),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * eventBus.register runs on each attach and eventBus.unregister on each detach, both with this presenter, so
     * each attach should be matched by one detach.
     */
    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The cast throws ClassCastException for any view that is not a ClientSelectionView,
        // before the bus registration happens.
        super.attachView((ClientSelectionView) view);
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onClientCreated(ClientCreatedEvent event) {
        // Ignored while no view is attached.
        if (getView() != null) {
            ((ClientSelectionView) getView()).showClientCreated();
        }
    }

    @Subscribe
    public void onRequestPermissions(PermissionRationale permissionRationale) {
        // A null answer, or one with any other mode, does nothing; CONTACTS resumes the contacts
        // request and CALL resumes the call for the stored number.
        if (permissionRationale != null) {
            if (permissionRationale.mode == RationaleMode.CONTACTS) {
                requestContactsPermission();
            } else if (permissionRationale.mode == RationaleMode.CALL) {
                callPhoneWithPermission();
            }
        }
    }
}
