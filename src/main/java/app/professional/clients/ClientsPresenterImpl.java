/*
 * Drives the clients screen. It loads and pages the client list or a search from ClientListSource,
 * gates calling and contact import behind Android runtime permissions, and reacts to bus events
 * for badges, saved clients and rationale answers. Each load checks the network first, observes
 * results on the injected scheduler and pushes them to the view, skipping updates once the view is
 * gone. Each permission flow first asks whether a rationale is due. If it is, the view opens a
 * rationale screen and the request resumes when a PermissionRationale event arrives; otherwise the
 * request runs directly.
 */
package app.professional.clients;

import android.Manifest;
import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.ActiveFlag;
import app.booking.ClientCreatedEvent;
import app.booking.ClientUpdatedEvent;
import app.clients.list.ClientListSource;
import app.core.ClientProfilePresenter;
import app.model.PermissionRationale;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;

import java.util.List;

public class ClientsPresenterImpl extends BasePresenter implements ClientsPresenter {

  /**
   * The number from the last callClient, kept because the call starts later, after the permission
   * result or the rationale round trip.
   */
  public String phone;

  public Bus eventBus;
  public ClientListSource clientsRepository;
  public RxPermissions permissions;
  public PermissionsRationaleResolver rationaleResolver;
  public ClientProfilePresenter tracker;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public ClientsPresenterImpl(Bus eventBus,
      ClientListSource clientsRepository,
      ClientProfilePresenter tracker,
      NetworkConnectionWrapper networkConnection,
      RxPermissions permissions,
      PermissionsRationaleResolver rationaleResolver,
      Scheduler scheduler) {
    this.eventBus = eventBus;
    this.clientsRepository = clientsRepository;
    this.tracker = tracker;
    this.networkConnection = networkConnection;
    this.permissions = permissions;
    this.rationaleResolver = rationaleResolver;
    this.scheduler = scheduler;
  }

  @Override
  public void attachView(DaltavikPresentationContract.DaltavikView view) {
    super.attachView((ClientsView) view);
    // The presenter receives bus events only while a view is attached; detachView unregisters it.
    eventBus.register(this);
  }

  @Override
  public void detachView() {
    super.detachView();
    eventBus.unregister(this);
  }

  @Override
  @SuppressLint("CheckResult")
  public void callClient(String phone) {
    this.phone = phone;
    // Emits whether Android wants a rationale for CALL_PHONE. True sends the user to the rationale
    // screen, and the PermissionRationale event with mode CALL later resumes the flow at
    // requestCallPermission.
    rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
        .subscribe(showRationale -> {
          if (showRationale) {
            ((ClientsView) getView()).showPermissionRationale(RationaleMode.CALL);
          } else {
            requestCallPermission();
          }
        });
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadClients() {
    // Without a network no request is made, and the view's dialog offers a retry.
    if (!networkConnection.isNetworkAvailable()) {
      ((ClientsView) getView()).showNoInternet();
      return;
    }

    // Loading is shown on subscribe and hidden on completion or error; the list itself goes to
    // onClientsLoaded.
    clientsRepository.getFirstPage()
        .observeOn(scheduler)
        .subscribe(this::onClientsLoaded,
            throwable -> {
              if (getView() != null) {
                ((ClientsView) getView()).hideLoading();
                ((ClientsView) getView()).showError();
              }
            }, () -> {
              if (getView() != null) {
                ((ClientsView) getView()).hideLoading();
              }
            }, disposable -> ((ClientsView) getView()).showLoading());
  }

  @SuppressLint("CheckResult")
  public final void requestCallPermission() {
    permissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
      // The permission result can arrive after the view has detached, and is dropped in that case.
      if (getView() == null) {
        return;
      }
      // Uses the stored phone rather than a parameter, so the rationale path can reach this point
      // without one.
      if (granted) {
        ((ClientsView) getView()).startCall(phone);
      } else {
        ((ClientsView) getView()).showPhoneError();
      }
    }, throwable -> {
      if (getView() != null) {
        ((ClientsView) getView()).showPhoneError();
      }
    });
  }

  @SuppressLint("CheckResult")
  public final void requestContactsPermission() {
    permissions.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
      if (getView() == null) {
        return;
      }
      // A grant opens the contacts import screen; a denial or an error shows the contacts error.
      if (granted) {
        ((ClientsView) getView()).openImport();
      } else {
        ((ClientsView) getView()).showContactsError();
      }
    }, throwable -> {
      if (getView() != null) {
        ((ClientsView) getView()).showContactsError();
      }
    });
  }

  private void onClientsLoaded(List<ProfessionalClient> clients) {
    if (getView() == null) {
      return;
    }
    ((ClientsView) getView()).setClients(clients);
    ((ClientsView) getView()).hideNoSearchResults();
    // isLastPage receives only the page size. This check must come after setClients, because
    // setClients resets the scroll listener.
    if (clientsRepository.isLastPage(clients.size())) {
      ((ClientsView) getView()).onAllLoaded();
    }
    // An empty first page shows the empty-state container and hides the search box; any client
    // shows the search box.
    if (clients.isEmpty()) {
      ((ClientsView) getView()).showEmptyList();
    } else {
      ((ClientsView) getView()).showSearchResults();
    }
    // Profile completion is refreshed after each successful first-page load.
    tracker.loadProfileCompletion();
  }

  @Subscribe
  public void onBadgeUpdate(ActiveFlag clientsBadgeUpdate) {
    if (getView() != null) {
      ((ClientsView) getView()).showUploadBadge(clientsBadgeUpdate.active);
    }
  }

  @Subscribe
  public void onRequestPermissions(PermissionRationale permissionRationale) {
    // A null event, or one with any other mode, is ignored.
    if (permissionRationale != null) {
      if (permissionRationale.mode == RationaleMode.CONTACTS) {
        requestContactsPermission();
      } else if (permissionRationale.mode == RationaleMode.CALL) {
        requestCallPermission();
      }
    }
  }

  @Subscribe
  public void onClientCreated(ClientCreatedEvent event) {
    if (getView() != null) {
      ((ClientsView) getView()).showClientSaved();
    }
  }

  @Subscribe
  public void onClientUpdated(ClientUpdatedEvent event) {
    if (getView() != null) {
      ((ClientsView) getView()).showClientUpdated();
    }
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadMore(int page) {
    if (!networkConnection.isNetworkAvailable()) {
      ((ClientsView) getView()).showNoInternet();
      return;
    }
    clientsRepository.getPage(page).observeOn(scheduler)
        .subscribe(list -> {
          if (getView() != null) {
            ((ClientsView) getView()).addClients(list);
            // A last page ends paging. An error also calls onAllLoaded before the error message,
            // so the footer is removed.
            if (clientsRepository.isLastPage(list.size())) {
              ((ClientsView) getView()).onAllLoaded();
            }
          }
        }, throwable -> {
          if (getView() != null) {
            ((ClientsView) getView()).onAllLoaded();
            ((ClientsView) getView()).showError();
          }
        });
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadMoreSearch(String query, int page) {
    if (!networkConnection.isNetworkAvailable()) {
      ((ClientsView) getView()).showNoInternet();
      return;
    }
    // Works like loadMore, but pages the search results for the given query.
    clientsRepository.searchPage(query, page).observeOn(scheduler)
        .subscribe(list -> {
          if (getView() != null) {
            ((ClientsView) getView()).addClients(list);
            if (clientsRepository.isLastPage(list.size())) {
              ((ClientsView) getView()).onAllLoaded();
            }
          }
        }, throwable -> {
          if (getView() != null) {
            ((ClientsView) getView()).onAllLoaded();
            ((ClientsView) getView()).showError();
          }
        });
  }

  @Override
  @SuppressLint("CheckResult")
  public void searchClients(String query) {
    if (!networkConnection.isNetworkAvailable()) {
      ((ClientsView) getView()).showNoInternet();
      return;
    }
    clientsRepository.searchFirstPage(query).observeOn(scheduler)
        .subscribe(clients -> {
          if (getView() == null) {
            return;
          }
          ((ClientsView) getView()).setClients(clients);
          ((ClientsView) getView()).showSearchResults();
          if (clientsRepository.isLastPage(clients.size())) {
            ((ClientsView) getView()).onAllLoaded();
          }
          if (clients.isEmpty()) {
            ((ClientsView) getView()).showNoSearchResults();
          } else {
            ((ClientsView) getView()).hideNoSearchResults();
          }
        }, throwable -> {
          if (getView() != null) {
            ((ClientsView) getView()).hideLoading();
            ((ClientsView) getView()).showError();
          }
        }, () -> {
          if (getView() != null) {
            ((ClientsView) getView()).hideLoading();
          }
        }, d -> ((ClientsView) getView()).showLoading());
  }

  @Override
  @SuppressLint("CheckResult")
  public void uploadClients() {
    // Uses the same rationale pattern as callClient, for READ_CONTACTS; the CONTACTS-mode event
    // later resumes the flow at requestContactsPermission.
    rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
        .subscribe(showRationale -> {
          if (showRationale) {
            ((ClientsView) getView()).showPermissionRationale(RationaleMode.CONTACTS);
          } else {
            requestContactsPermission();
          }
        });
  }
}
