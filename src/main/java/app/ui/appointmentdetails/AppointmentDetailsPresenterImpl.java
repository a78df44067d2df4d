/*
 * Drives the appointment detail pager. It loads the appointment list and hands it to the view with
 * itself as both action listener and client-info binder. It also runs cancel and no-show requests
 * through the repository, and calls a client once the CALL_PHONE permission check allows it.
 * selectedAppointmentId is shared state: each per-appointment action records it, so the next list
 * load can return the pager to that page. Repository results are observed on the injected
 * scheduler, and the result callbacks check getView before touching the view.
 */
package app.ui.appointmentdetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.daltavik.Daltavik.ui.appointmentDetails.widgets.ClientInfoView;
import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.appointments.repository.AppointmentRepository;
import app.ui.model.form.AppointmentActionsPresenter;

import common.util.ViewUtils;
import app.model.PermissionRationale;
import app.data.UserPreferences;
import tracking.events.AppointmentAnalytics;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * Serves as presenter, item action listener and client info binder for the detail pager.
 * attachView and detachView pair the eventBus calls register and unregister.
 */
public class AppointmentDetailsPresenterImpl extends BasePresenter
    implements AppointmentDetailsPresenter,
    AppointmentActionListener,ClientInfoBinder {

  public Bus eventBus;
  public AppointmentRepository appointmentRepository;
  public NetworkConnectionWrapper networkConnection;
  public RxPermissions permissionsRequester;
  public PermissionsRationaleResolver rationaleResolver;
  public AnalyticsDispatcher analytics;
  public UserPreferences profileRepository;
  /**
   * -1 means nothing is selected; loadAppointmentList treats only values above 0 as a selection.
   */
  public long selectedAppointmentId = -1L;
  public Scheduler scheduler;
  /**
   * The last view passed to bindClientInfo. callClient reads the phone number from it, so a bind
   * must come before any call.
   */
  public ClientInfoView clientInfoView;

  public AppointmentDetailsPresenterImpl(
      Bus eventBus,
      AppointmentRepository appointmentRepository,
      NetworkConnectionWrapper networkConnection,
      RxPermissions permissionsRequester,
      PermissionsRationaleResolver rationaleResolver,
      AnalyticsDispatcher analytics,
      UserPreferences prefs,
      Scheduler scheduler) {
    this.eventBus = eventBus;
    this.appointmentRepository = appointmentRepository;
    this.networkConnection = networkConnection;
    this.permissionsRequester = permissionsRequester;
    this.rationaleResolver = rationaleResolver;
    this.analytics = analytics;
    this.profileRepository = prefs;
    this.scheduler = scheduler;
  }

  @Override
  @SuppressLint("CheckResult")
  public void onCancel(AppointmentActionsPresenter appointment) {
    // The start event goes out before the network check, so it is recorded even when the request
    // is never made. Its name joins a prefix, the user-type name and "_a".
    int userType = profileRepository.getUserProfile().getRawUserType();
    analytics.dispatch(
        new AnalyticsEvent(
            ViewUtils.stringBuilder("apt_cancel_start_")
                .append(AppointmentAnalytics.userTypeName(userType))
                .append("_a")
                .toString()));

    // When offline, neither the id is recorded nor the request made.
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentDetailsView) getView()).showNetworkError();
      return;
    }

    // Recorded before the request, so the reload after success reopens this appointment's page.
    selectedAppointmentId = appointment.id;
    // Progress shows on subscribe. A true result reloads the list while the view is attached.
    // Error and completion both hide progress, and an error also shows a message.
    appointmentRepository
        .cancelAppointment(appointment)
        .observeOn(scheduler)
        .subscribe(
            appointmentCancelled -> {
              analytics.dispatch(AppointmentAnalytics.appointmentCanceledEvent(
                  profileRepository.getUserProfile().getRawUserType()));
              if (getView() != null && appointmentCancelled) {
                loadAppointmentList();
              }
            },
            throwable -> {
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
                ((AppointmentDetailsView) getView()).showError();
              }
            },
            () -> {
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
              }
            },
            disposable -> ((AppointmentDetailsView) getView()).showProgress());
  }

  @Override
  @SuppressLint("CheckResult")
  public void onNoShow(AppointmentActionsPresenter appointment) {
    // Follows the same flow as onCancel, with no-show analytics events and the repository's
    // confirmAppointment request.
    int userType = profileRepository.getUserProfile().getRawUserType();
    analytics.dispatch(
        new AnalyticsEvent(ViewUtils.stringBuilder("apt_noshow_start_")
            .append(AppointmentAnalytics.userTypeName(userType)).append("_a").toString()));
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentDetailsView) getView()).showNetworkError();
      return;
    }
    selectedAppointmentId = appointment.id;
    appointmentRepository
        .confirmAppointment(appointment)
        .observeOn(scheduler)
        .subscribe(
            appointmentCancelled -> {
              analytics.dispatch(AppointmentAnalytics.appointmentNoShowEvent(
                  profileRepository.getUserProfile().getRawUserType()));
              if (getView() != null && appointmentCancelled) {
                loadAppointmentList();
              }
            },
            throwable -> {
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
                ((AppointmentDetailsView) getView()).showError();
              }
            },
            () -> {
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
              }
            },
            disposable -> ((AppointmentDetailsView) getView()).showProgress());
  }

  /**
   * A linear scan that returns the first matching index; an empty list or no match gives 0. With
   * ids 10, 42, 42 and id 42 the result is 1.
   */
  public final int indexOfAppointment(List<AppointmentActionsPresenter> appointments, long appointmentId) {
    int appointmentIndex = 0;
    for (int i = 0; i < appointments.size(); i++) {
      if (appointments.get(i).id == appointmentId) {
        appointmentIndex = i;
        break;
      }
    }
    return appointmentIndex;
  }

  @Override
  public void onConfirmed(AppointmentActionsPresenter appointment) {
    // Records the id, then opens the confirmed or the unconfirmed screen according to the model's
    // flag.
    selectedAppointmentId = appointment.id;
    if (appointment.confirmed) {
      ((AppointmentDetailsView) getView()).showAppointmentConfirmed(appointment.id);
    } else {
      ((AppointmentDetailsView) getView()).showAppointmentUnconfirmed(appointment.id);
    }
  }

  @Override
  public void onCompleted(AppointmentActionsPresenter appointment) {
    // This and the other completion-style actions record the id, tell the view, then ask it to
    // refresh.
    selectedAppointmentId = appointment.id;
    ((AppointmentDetailsView) getView()).showAppointmentCanceled(appointment.clientId);
    ((AppointmentDetailsView) getView()).refreshAppointments();
  }

  @Override
  public void onNoShowAction(AppointmentActionsPresenter appointment) {
    selectedAppointmentId = appointment.id;
    ((AppointmentDetailsView) getView()).showAppointmentNoShow(appointment.id);
    ((AppointmentDetailsView) getView()).refreshAppointments();
  }

  @Override
  public void onPastAction(AppointmentActionsPresenter appointment) {
    selectedAppointmentId = appointment.id;
    ((AppointmentDetailsView) getView()).showAppointmentPast(appointment.id);
    ((AppointmentDetailsView) getView()).refreshAppointments();
  }

  @Override
  public void attachView(DaltavikPresentationContract.DaltavikView daltavikView) {
    super.attachView((AppointmentDetailsView) daltavikView);
    // Registration lets onRequestPermissions receive PermissionRationale posts from the bus.
    eventBus.register(this);
  }

  /**
   * Receives each permission result. On grant it starts an ACTION_CALL intent from the bound
   * view's context, with a tel: URI built from that view's client phone. Otherwise the view shows
   * the denied message.
   */
  public void callClient(Boolean permissionGranted) throws Exception {
    if (permissionGranted) {
      ClientInfoView clientInfoView = this.clientInfoView;
      clientInfoView.getContext()
          .startActivity(new Intent("android.intent.action.CALL",
              Uri.parse(ViewUtils.stringBuilder("tel:")
                  .append(clientInfoView.presenter.phone).toString())));
    } else {
      ((AppointmentDetailsView) getView()).showCallPermissionDenied();
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    eventBus.unregister(this);
  }

  @Override
  public void onCompletedAction(AppointmentActionsPresenter appointment) {
    selectedAppointmentId = appointment.id;
    ((AppointmentDetailsView) getView()).showAppointmentCompleted(appointment.id);
    ((AppointmentDetailsView) getView()).refreshAppointments();
  }

  @Override
  public void onClose() {
    ((AppointmentDetailsView) getView()).refreshAppointments();
  }

  /**
   * bindClientInfo also calls this directly with null; the argument is never read.
   */
  @Subscribe
  @SuppressLint("CheckResult")
  public void onRequestPermissions(PermissionRationale permissionRationale) {
    // Each result, granted or not, goes to callClient; a request error is shown as a denial.
    permissionsRequester
        .request("android.permission.CALL_PHONE")
        .subscribe(this::callClient,
            throwable -> ((AppointmentDetailsView) getView()).showCallPermissionDenied(),
            Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadAppointmentList() {
    // Checked before subscribing, so no progress appears when offline.
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentDetailsView) getView()).showNetworkError();
      return;
    }

    appointmentRepository
        .getAppointments()
        .observeOn(scheduler)
        .subscribe(
            appointments -> {
              if (getView() != null) {
                // The pager is shown only for more than one appointment. The page is the selected
                // appointment's index; with no selection it is the index whose id equals the
                // repository's user id, falling back to 0. With selection 42 and ids 10, 42, 55
                // the page is 1.
                if (appointments.size() > 1) {
                  ((AppointmentDetailsView) getView()).showPager();
                  ((AppointmentDetailsView) getView())
                      .setCurrentPage(
                          selectedAppointmentId > 0L
                              ? indexOfAppointment(appointments, selectedAppointmentId)
                              : indexOfAppointment(
                              appointments, appointmentRepository.getUserId()));
                } else {
                  ((AppointmentDetailsView) getView()).hidePager();
                }

                ((AppointmentDetailsView) getView()).showAppointmentList(appointments, this, this);
              }
            },
            throwable -> {
              // Unlike the action flows, a load error also asks the view to refresh.
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
                ((AppointmentDetailsView) getView()).showError();
                ((AppointmentDetailsView) getView()).refreshAppointments();
              }
            },
            () -> {
              if (getView() != null) {
                ((AppointmentDetailsView) getView()).hideProgress();
              }
            },
            disposable -> ((AppointmentDetailsView) getView()).showProgress());
  }

  @SuppressLint("CheckResult")
  @Override
  public void bindClientInfo(ClientInfoView clientInfoView) {
    // Stored first, so callClient can reach this view once permission is granted.
    this.clientInfoView = clientInfoView;
    // When a rationale should be shown the view explains first; otherwise the permission is
    // requested at once. Errors go to RxJava's missing-error handler.
    rationaleResolver
        .shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")
        .subscribe(
            showRationale -> {
              if (showRationale) {
                ((AppointmentDetailsView) getView()).showCallPermissionRationale();
              } else {
                onRequestPermissions(null);
              }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer());
  }

  @Override
  public void onSelected(AppointmentActionsPresenter appointment) {
    // Like onConfirmed, but the view receives the whole model instead of its id.
    selectedAppointmentId = appointment.id;

    if (appointment.confirmed) {
      ((AppointmentDetailsView) getView()).showConfirmedAppointment(appointment);
    } else {
      ((AppointmentDetailsView) getView()).showUnconfirmedAppointment(appointment);
    }
  }
}
