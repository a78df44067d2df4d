/*
 * Drives the booking screen. It loads a BookingBundle from the repository into bookingState,
 * checks appointment timestamps, submits edits, requests a value when a time is picked, and
 * handles photo results and the phone-call permission. attachView must run first: it registers on
 * the event bus and sends a started analytics event, and detachView unregisters. Repository
 * results are observed on the injected scheduler, and most callbacks check getView() for null
 * because the view can detach while a request runs. onAppointmentAdded, prepareAppointment and
 * saveAppointment read bookingState, so they depend on onBookingLoaded having stored it.
 */
package app.booking.appointment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tracking.events.AppointmentAnalytics;

import com.daltavik.Daltavik.ui.professional.book.widgets.AppointmentView;
import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;
import app.booking.model.ErrorResult;
import app.booking.slots.BookingRepository;
import app.data.UserPreferences;
import app.model.PermissionRationale;
import app.photo.select.PhotoPicker;
import app.ui.image.ImagePicker;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class AppointmentPresenter extends BasePresenter implements BookingPresenter,
    AppointmentViewListener {

  /**
   * Set at construction; it picks the booking events over the modify events when started and saved
   * analytics are sent.
   */
  public boolean isNewBooking;
  /**
   * Written by onSaveResult from each submit result and read by the submit completion callback,
   * which runs after the result has been delivered.
   */
  public boolean  hasErrors;
  /**
   * Stored by onCallPhone so that onRequestPermissions, which may also arrive through the bus, can
   * pass the number to the view after permission is granted.
   */
  public String   phoneNumber;
  public Bus eventBus;
  public BookingRepository repository;
  public NetworkConnectionWrapper networkConnection;
  public RxPermissions      permissions;
  public PermissionsRationaleResolver rationaleResolver;
  public AnalyticsDispatcher preferencesStore;
  public UserPreferences   userSession;
  public Scheduler         scheduler;
  /**
   * Null until onBookingLoaded runs with a view attached.
   */
  public BookingBundle     bookingState;
  /**
   * Set only when onAppointmentSelected accepts an appointment; onActivityResult sends picker
   * results to this view and reports a failure while it is null.
   */
  public AppointmentView   selectedView;

  public AppointmentPresenter(Bus eventBus,
      BookingRepository repository,
      NetworkConnectionWrapper networkConnection,
      RxPermissions permissions,
      PermissionsRationaleResolver rationaleResolver,
      AnalyticsDispatcher preferencesStore,
      UserPreferences userSession,
      Scheduler scheduler,
      boolean isNewBooking) {
    this.eventBus = eventBus;
    this.repository = repository;
    this.networkConnection = networkConnection;
    this.permissions = permissions;
    this.rationaleResolver = rationaleResolver;
    this.preferencesStore = preferencesStore;
    this.userSession = userSession;
    this.scheduler = scheduler;
    this.isNewBooking = isNewBooking;
  }

  @Override public void attachView(DaltavikPresentationContract.DaltavikView view) {
    super.attachView((BookingView) view);
    if (isNewBooking) {
      preferencesStore.dispatch(AppointmentAnalytics.bookingStartedEvent(
          userSession.getUserProfile().getRawUserType()));
    } else {
      preferencesStore.dispatch(AppointmentAnalytics.modifyStartedEvent(
          userSession.getUserProfile().getRawUserType()));
    }
    // Registering here lets onRequestPermissions receive PermissionRationale events posted on the
    // bus until detachView unregisters.
    eventBus.register(this);
  }

  @Override public void detachView() {
    super.detachView();
    eventBus.unregister(this);
  }

  @Override public void onAppointmentAdded(BookingDetails appointment) {
    // Paid appointments are ignored. The list is created on the first add, so a bundle loaded
    // without upcomingBookings still takes entries.
    if (!appointment.paid) {
      BookingBundle state = bookingState;
      if (state.upcomingBookings == null) {
        state.upcomingBookings = new ArrayList<>();
      }
      state.upcomingBookings.add(appointment);
    }
  }

  @Override public void onCancel() {
    ((BookingView) getView()).closeView();
  }

  @Override public void onAppointmentSelected(final AppointmentView view) {
    BookingDetails appointment = view.getViewModel();
    // A zero in any of these four timestamps rejects the pick; expiresAt is not checked here,
    // unlike in hasIncompleteData.
    if (appointment.startTime == 0 || appointment.updatedAt == 0
        || appointment.endTime == 0 || appointment.deadline == 0) {
      ((BookingView) getView()).showInvalidData();
    } else {
      // Remembered only when valid, so an invalid pick leaves the previously selected view in
      // place.
      selectedView = view;
      ((BookingView) getView()).showAppointmentDetails(appointment);
    }
  }

  @Override public void prepareAppointment(BookingDetails appointment,
      List<BookingDetails> otherExpectedAppointments) {
    List<BookingDetails> allAppointments = new ArrayList<>();
    allAppointments.add(appointment);
    allAppointments.addAll(otherExpectedAppointments);
    // One incomplete appointment among the passed one and the others is enough to block the
    // editor.
    if (hasIncompleteData(allAppointments)) {
      ((BookingView) getView()).showMissingData();
    } else {
      // A new entry for the editor, filled from the loaded booking details.
      BookingBundle state = bookingState;
      // The new entry copies progress, services, startTime and updatedAt from the loaded details,
      // is marked paid, and takes its total from the passed appointment's expiresAt.
      BookingDetails newAppointment = new BookingDetails();
      newAppointment.progress = state.details.progress;
      List<AddressViewModel> addresses = state.details.addresses;
      // A null address list is replaced by an empty one, so the editor never receives null
      // addresses.
      if (addresses == null) {
        addresses = new ArrayList<>();
      }
      newAppointment.addresses = addresses;
      newAppointment.services = state.details.getServices();
      newAppointment.paid = true;
      newAppointment.startTime = state.details.startTime;
      newAppointment.updatedAt = state.details.updatedAt;
      newAppointment.total = appointment.expiresAt;
      ((BookingView) getView()).openEditor(newAppointment);
    }
  }

  /** Stores the edited appointments in the booking and submits it. */
  @SuppressLint("CheckResult")
  @Override public void saveAppointment(final BookingDetails appointment,
                     final List<BookingDetails> otherExpectedAppointments,
                     String clientComment) {
    if (!networkConnection.isNetworkAvailable()) {
      ((BookingView) getView()).showNoNetwork();
    } else {
      // The comment, details and other appointments are written into bookingState before
      // validation, so an invalid save still leaves the edited values in the shared state.
      BookingBundle state = bookingState;
      state.customer.comment = clientComment;
      state.details = appointment;
      state.pastBookings = otherExpectedAppointments;
      List<BookingDetails> allAppointments = new ArrayList<>();
      allAppointments.add(state.details);
      allAppointments.addAll(state.pastBookings);
      if (hasIncompleteData(allAppointments)) {
        ((BookingView) getView()).showInvalidData();
      } else {
        // Loading is shown on subscribe; each result goes to onSaveResult, which sets hasErrors;
        // on completion loading is hidden and the view shows success when hasErrors is true,
        // otherwise it closes.
        repository.submitBooking(bookingState)
            .observeOn(scheduler)
            .subscribe(this::onSaveResult,
                error -> {
                  if (getView() != null) {
                    ((BookingView) getView()).hideLoading();
                    ((BookingView) getView()).showFailure();
                  }
                },
                () -> {
                  if (getView() != null) {
                    ((BookingView) getView()).hideLoading();
                    if (hasErrors) {
                      ((BookingView) getView()).showSuccess();
                    } else {
                      ((BookingView) getView()).closeView();
                    }
                  }
                },
                disposable -> ((BookingView) getView()).showLoading());
      }
    }
  }

  /**
   * Returns true at the first appointment with a zero in any of the five timestamps, for example
   * updatedAt 0 with startTime 100; an empty list returns false.
   */
  public final boolean hasIncompleteData(List<BookingDetails> allAppointments) {
    for (BookingDetails appointment : allAppointments) {
      if (appointment.startTime == 0
          || appointment.updatedAt == 0
          || appointment.endTime == 0
          || appointment.deadline == 0
          || appointment.expiresAt == 0) {
        return true;
      }
    }
    return false;
  }

  public void onSaveResult(ErrorResult result) throws Exception {
    // The saved event is sent before the result is read, so it goes out even when the result
    // carries errors.
    if (isNewBooking) {
      preferencesStore.dispatch(AppointmentAnalytics.bookingSavedEvent(
          userSession.getUserProfile().getRawUserType()));
    } else {
      preferencesStore.dispatch(AppointmentAnalytics.modifySavedEvent(
          userSession.getUserProfile().getRawUserType()));
    }
    // Stored before the view check, so the completion callback sees the flag even if the view has
    // already detached.
    hasErrors = result.hasErrors;
    if (hasErrors && getView() != null) {
      List<ErrorData> allErrors = result.errors;
      ((BookingView) getView()).showErrors(allErrors);
      // Only the first error's message is shown; get(0) requires a non-empty error list whenever
      // hasErrors is true.
      if (allErrors.get(0) != null) {
        ((BookingView) getView()).showErrorMessage(allErrors.get(0).getMessage());
      }
    }
  }

  /**
   * Updates the processing range of the view with the returned value and shows the alert when
   * that value is below the model's rating.
   */
  public void updateSelectedTime(final BookingDetails model,
                                  AppointmentView appointment,
                                  Long seconds) throws Exception {
    if (getView() != null) {
      // min is the smaller of the current status and the returned value, and max is the returned
      // value: status 30 with 45 gives range 30 to 45, while status 60 with 45 gives 45 to 45 and
      // sets status to 45.
      int min = model.status > seconds.intValue() ? seconds.intValue() : model.status;
      int max = seconds.intValue();
      // This comparison uses the full long, while the range uses intValue, which wraps for values
      // beyond the int range. With rating 50, a value of 45 shows the alert.
      boolean warn = seconds < model.rating;
      appointment.viewModel.status = min;
      appointment.setupProcessingRange(min, max);
      appointment.processingAlert.setVisibility(warn ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Requests the value for the selected time against the other appointments and updates the
   * view with it.
   */
  @SuppressLint("CheckResult")
  @Override public void onTimeSelected(final AppointmentView appointment) {
    BookingDetails model = appointment.getViewModel();
    List<BookingDetails> otherExpectedAppointments = new ArrayList<>();
    // The view's main appointment and its other appointments are gathered and the selected model
    // is then removed, so the request compares the model only with the rest; remove uses equals
    // and drops only the first match.
    otherExpectedAppointments.add(((BookingView) getView()).getAppointment());
    otherExpectedAppointments.addAll(((BookingView) getView()).getOtherAppointments());
    otherExpectedAppointments.remove(model);

    // Nothing is requested while expiresAt is zero. Otherwise the seconds value becomes a date
    // integer for createAppointment, and errors are dropped by IgnoreErrorConsumer, so a failed
    // request leaves the view unchanged.
    if (model.expiresAt != 0) {
      DaltavikDateTime dateTime = DaltavikDateTime.fromSeconds(model.expiresAt);
      int formattedDate = DateTimeUtils.getFormattedDate(dateTime);
      repository.createAppointment(formattedDate, model, otherExpectedAppointments)
          .observeOn(scheduler)
          .subscribe(
              seconds -> updateSelectedTime(model, appointment, seconds),
              IgnoreErrorConsumer.INSTANCE,
              Functions.EMPTY_ACTION,
              Functions.emptyConsumer());
    }
  }

  /**
   * Loads the appointment form from the repository when the network is available.
   */
  @SuppressLint("CheckResult")
  @Override public void loadAppointmentData() {
    if (!networkConnection.isNetworkAvailable()) {
      ((BookingView) getView()).showNoNetwork();
    } else {
      // Loading is shown on subscribe and hidden on completion or error; an error also shows the
      // failure state.
      repository.getBookingForm()
          .observeOn(scheduler)
          .subscribe(
              this::onBookingLoaded,
              error -> {
                if (getView() != null) {
                  ((BookingView) getView()).hideLoading();
                  ((BookingView) getView()).showFailure();
                }
              },
              () -> {
                if (getView() != null) {
                  ((BookingView) getView()).hideLoading();
                }
              },
              disposable -> ((BookingView) getView()).showLoading());
    }
  }

  public void onBookingLoaded(BookingBundle allAppointments) throws Exception {
    if (getView() != null) {
      // The bundle becomes the shared state only while a view is attached; with no view it is
      // dropped and bookingState keeps its old value.
      bookingState = allAppointments;
      // Points the bundle back at this presenter before the view receives it.
      allAppointments.location = this;
      ((BookingView) getView()).showBooking(bookingState);
      // An updatedAt of -1 in the details is reported as a missing time, after the booking has
      // been shown.
      if (allAppointments.details.updatedAt == -1) {
        ((BookingView) getView()).showMissingTime();
      }
    }
  }

  @SuppressLint("CheckResult") @Override
  public void onCallPhone(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    // If the resolver emits true the call is placed directly; otherwise the permission request
    // runs with a null rationale. An error goes to RxJava's global error handler, not to the view.
    rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
        .subscribe(granted -> {
              if (granted) {
                ((BookingView) getView()).callPhone();
              } else {
                onRequestPermissions(null);
              }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer());
  }

  @SuppressLint("CheckResult") @Subscribe
  public void onRequestPermissions(PermissionRationale rationale) {
    // The rationale argument is not read. A grant shows the stored phoneNumber, and a denial or an
    // error shows the denied state.
    permissions.request(Manifest.permission.CALL_PHONE)
        .subscribe(granted -> {
              if (granted) {
                ((BookingView) getView()).showCallNumber(phoneNumber);
              } else {
                ((BookingView) getView()).showPermissionDenied();
              }
            },
            error -> {
              ((BookingView) getView()).showPermissionDenied();
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer());
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppointmentView view = selectedView;
    if (view != null) {
      // The photo controller must be a PhotoPicker for this cast. Its pending request, when
      // present, receives every result first, whatever the request code.
      ImagePicker photoPicker = ((PhotoPicker) view.photoView.controller).pendingRequest;
      if (photoPicker != null) {
        photoPicker.onActivityResult(requestCode, resultCode, data);
      }
      // Time picked for the selected appointment.
      if (resultCode == Activity.RESULT_OK && requestCode == 5000 && data != null) {
        // A missing extra reads as 0, and onTimeSelected then makes no request.
        long time = data.getLongExtra("time", 0L);
        String timeZone = data.getStringExtra("time_zone");
        BookingDetails model = view.viewModel;
        // expiresAt has to be set before onTimeSelected runs, because that method requests nothing
        // while it is zero.
        model.expiresAt = time;
        model.note = DateTimeUtils.formatTimestampToDateTime(time, timeZone);
        view.selectionListener.onTimeSelected(view);
        view.updateDateView();
      }
    } else {
      ((BookingView) getView()).showFailure();
    }
  }
}
