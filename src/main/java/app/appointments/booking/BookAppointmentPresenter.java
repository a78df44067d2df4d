/*
 * Drives the appointment booking screen. It loads a booking bundle from the booking source and
 * checks that each appointment has its required ids and times. It also adds follow-up appointments
 * copied from the primary one, saves the bundle and sends start and save analytics. bookingState
 * is filled by onDataLoaded and then read by the save, add and failure paths, so a load must come
 * first. appointmentView holds the last appointment widget handed in, and the storage-permission,
 * photo and date-picker results act on it. The Otto bus registration lasts from attachView to
 * detachView, and detachView also empties the temp image folder.
 */
package app.appointments.booking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import tracking.events.AppointmentAnalytics;

import com.daltavik.Daltavik.ui.client.book.widgets.ClientAppointmentView;
import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import client.book.listeners.AppointmentSelectionListener;
import app.data.TempImageManager;
import app.model.PermissionRationale;
import app.photo.select.PhotoPicker;
import app.presenters.booking.BookingSource;
import app.ui.image.ImagePicker;
import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.ValidationResult;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookAppointmentPresenter extends BasePresenter<BookingView> implements BookingPresenterContract, AppointmentSelectionListener {

    /**
     * Set by onServiceTotalChanged and by a complete selection in onAppointmentSelected; while it
     * is still null, onActivityResult ignores results.
     */
    public ClientAppointmentView appointmentView;

    public Bus eventBus;
    public BookingSource bookingUseCase;
    public NetworkConnectionWrapper networkConnection;
    public RxPermissions rxPermissions;
    public PermissionsRationaleResolver rationaleResolver;
    public Scheduler scheduler;
    public AnalyticsDispatcher analyticsDispatcher;
    public TempImageManager tempImageManager;
    /**
     * Null until onDataLoaded; onSaveRequested, onAppointmentsAdded, onBookingFailed and
     * onAppointmentDataSelected all dereference it.
     */
    public BookingBundle bookingState;

    /**
     * When true, the rebooking analytics events are chosen in onDataLoaded and onSaveResult ahead
     * of the first-booking and modify events.
     */
    public boolean isRebooking;

    public BookAppointmentPresenter(Bus eventBus,
                             BookingSource usecase,
                             NetworkConnectionWrapper connection,
                             RxPermissions rxPermissions,
                             PermissionsRationaleResolver rationaleResolver,
                             Scheduler sceduler,
                             AnalyticsDispatcher dispatcher,
                             TempImageManager tempImageManager,
                             boolean isRebooking) {
        this.eventBus = eventBus;
        this.bookingUseCase = usecase;
        this.networkConnection = connection;
        this.rxPermissions = rxPermissions;
        this.rationaleResolver = rationaleResolver;
        this.scheduler = sceduler;
        this.analyticsDispatcher = dispatcher;
        this.tempImageManager = tempImageManager;
        this.isRebooking = isRebooking;
    }

    @Override
    public void onAppointmentSelected(ClientAppointmentView view) {
        BookingDetails selected = view.getViewModel();
        // Only staffId, salonId, clientId and startTime are checked here, not createdAt as in
        // hasIncompleteData, so a selection accepted here can still block a save.
        if (selected.staffId != 0L && selected.salonId != 0L && selected.clientId != 0L && selected.startTime != 0L) {
            // The widget is stored only for a complete selection; an incomplete one leaves the
            // earlier widget in place.
            appointmentView = view;
            getView().showAppointmentDetails(selected);
        } else {
            getView().showIncompleteAppointment();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onServiceTotalChanged(ClientAppointmentView view) {
        appointmentView = view;
        // If a rationale is due for the storage permissions the view's showBookingSaved is called,
        // otherwise the request goes straight to onRequestPermissions with a null rationale.
        rationaleResolver
                .shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        showRationale -> {
                            if (showRationale) {
                                getView().showBookingSaved();
                            } else {
                                onRequestPermissions(null);
                            }
                        },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Subscribe
    public void onRequestPermissions(PermissionRationale permissionRationale) {
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        this::onPermissionResult,
                        SilentErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    @Override
    public void attachView(BookingView view) {
        super.attachView(view);
        // Paired with the unregister in detachView so bus events stop reaching the presenter once
        // the view is gone.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Picked temporary images are deleted on every detach, not only after a successful save.
        tempImageManager.clearTempFolder();
        eventBus.unregister(this);
    }

    @Override
    public void showTotals(BookingDetails primary, List<BookingDetails> upcoming) {
        ArrayList<BookingDetails> bookingDetails = new ArrayList<>();
        bookingDetails.add(primary);
        bookingDetails.addAll(upcoming);
        int totals = 0;
        long time = 0;
        // Entries with startTime 0 are skipped; the rest add durationMinutes to totals and endTime
        // to time. Example: durations 30 and 45 with end times 1000 and 2000 give totals 75 and
        // time 3000, shown as "$75" and the formatted 3000.
        for (BookingDetails apt : bookingDetails) {
            if (apt.startTime != 0) {
                totals += apt.durationMinutes;
                time += apt.endTime;
            }
        }

        // If either sum is zero, for example when no entry has a start time, the totals row is
        // hidden.
        if (totals != 0 && time != 0) {
            getView().showTotal(String.format(Locale.ENGLISH, "$%d", totals), DateTimeUtils.getFormattedTime(time));
        } else {
            getView().hideTotals();
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void showNoInternet() {
        // Offline this only shows the message; online it loads the booking by subscribing to
        // observeBookingData on the presenter's scheduler.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        bookingUseCase.observeBookingData()
                .observeOn(scheduler)
                .subscribe(
                        this::onDataLoaded,
                        throwable -> {
                            // The error path checks for an attached view, while the subscribe
                            // callback below shows loading without that check.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        this::onBookingFailed,
                        disposable -> {
                            getView().showLoading();
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSaveRequested(BookingDetails primary, List<BookingDetails> upcoming) {

        // The network is checked before bookingState is touched, so an offline save leaves the
        // stored appointments unchanged.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The edited lists replace the loaded ones before validation, so they stay in bookingState
        // even when validation then blocks the save.
        bookingState.primary = primary;
        bookingState.upcoming = upcoming;

        ArrayList<BookingDetails> all = new ArrayList<>();
        all.add(bookingState.primary);
        all.addAll(bookingState.upcoming);

        // Any appointment missing one of the five required values stops the save before a request
        // is made.
        if (hasIncompleteData(all)) {
            getView().showIncompleteAppointment();
        } else {
            bookingUseCase.observeCustomerBooking(bookingState)
                    .observeOn(scheduler)
                    .subscribe(this::onSaveResult,
                            throwable -> {
                                if (getView() != null) {
                                    getView().hideLoading();
                                    getView().showError();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    getView().hideLoading();
                                }
                            },
                            disposable -> {
                                getView().showLoading();

                            });
        }
    }

    @Override
    public void onAppointmentsAdded(BookingDetails selected, List<BookingDetails> upcoming) {
        ArrayList<BookingDetails> all = new ArrayList<>();
        all.add(selected);
        all.addAll(upcoming);
        // This path calls showIncompleteData, while onSaveRequested calls
        // showIncompleteAppointment for the same check.
        if (hasIncompleteData(all)) {
            getView().showIncompleteData();
        } else {

            // isStepComplete gets the count with the primary included, so one primary and two
            // upcoming ask about 3; true means no new appointment is made.
            if (bookingUseCase.isStepComplete(all.size())) {
                getView().showTooManyAppointments();
            } else {
                // new appointment based on the primary one
                BookingDetails newAppointment = new BookingDetails();
                // Status, addresses, categories, staff and salon come from the loaded primary in
                // bookingState, not from the selected argument; a null address list becomes an
                // empty one.
                BookingDetails primary = bookingState.primary;
                newAppointment.status = primary.status;
                List<AddressViewModel> addresses = primary.addresses;
                newAppointment.addresses = addresses == null ? new ArrayList<>() : addresses;
                newAppointment.categories = bookingState.primary.getCategories();
                // reminderSent true keeps this entry out of bookingState.past in
                // onAppointmentDataSelected.
                newAppointment.reminderSent = true;
                newAppointment.staffId = bookingState.primary.staffId;
                newAppointment.salonId = bookingState.primary.salonId;
                // updatedAt copies the selected entry's createdAt, the field the date result in
                // onActivityResult writes.
                newAppointment.updatedAt = selected.createdAt;
                getView().showNewAppointment(newAppointment);
            }
        }
    }

    @Override
    public void openConfirmation() {
        getView().showConfirmation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {
        ClientAppointmentView view = appointmentView;
        if (view != null) {
            // A pending image pick on the widget's PhotoPicker receives every result first,
            // whatever its request code.
            ImagePicker imagePicker = ((PhotoPicker) view.photoSelectionView.controller).pendingRequest;
            if (imagePicker != null) {
                imagePicker.onActivityResult(requestCode, resultCode, Data);
            }
            // date and time picked for the selected appointment
            if (resultCode == Activity.RESULT_OK && requestCode == 5000 && Data != null) {
                // time falls back to 0 when the extra is absent, and a createdAt of 0 makes
                // hasIncompleteData report the appointment as incomplete.
                long time = Data.getLongExtra("time", 0L);
                String timeZone = Data.getStringExtra("time_zone");
                BookingDetails appointment = view.viewModel;
                appointment.createdAt = time;
                // note gets the time formatted in the returned time zone before the widget redraws
                // its date.
                appointment.note = DateTimeUtils.formatTimestampToDateTime(time, timeZone);
                view.updateDateView();
            }
        }
    }

    /**
     * Returns true at the first entry with a zero staffId, salonId, clientId, startTime or
     * createdAt, and false for an empty list. Example: one fully set entry plus one with createdAt
     * 0 gives true.
     */
    public final boolean hasIncompleteData(List<BookingDetails> all) {
        for (BookingDetails details : all) {
            if (
                    details.staffId == 0
                            || details.salonId == 0
                            || details.clientId == 0
                            || details.startTime == 0
                            || details.createdAt == 0
                    ){
                return true;
            }
        }
        return false;
    }

    public void onDataLoaded(BookingBundle bundle) throws Exception {
        if (getView() != null) {

            bookingState = bundle;
            // The loaded bundle becomes the shared state, and its photo field is pointed at this
            // presenter before the view receives it.
            bookingState.photo = this;
            getView().showBooking(bookingState);

            // A primary salonId of -1 also asks the view to pick a salon, after the booking has
            // been shown.
            if(bundle.primary.salonId == -1){
                getView().showSelectSalon();
            }

            // One start event is sent: the rebooking event comes first. Otherwise a null status
            // message counts as a client's first booking, and any other status counts as a
            // modification.
            if (isRebooking) {
                analyticsDispatcher.dispatch(AppointmentAnalytics.bookingStartedEvent(0));
            } else if (bookingState.status.message == null) { // first booking by a client
                analyticsDispatcher.dispatch(new AnalyticsEvent("first_apt_book_by_client_start_a"));
            } else {
                analyticsDispatcher.dispatch(AppointmentAnalytics.modifyStartedEvent(0));
            }
        }
    }

    public void onBookingFailed() throws Exception {
        if (getView() != null) {
            // Totals are recomputed from the primary with an empty upcoming list.
            showTotals(bookingState.primary, new ArrayList<>());
            getView().hideLoading();
        }
    }

    @Override
    public void onAppointmentDataSelected(BookingDetails primary) {
        // Only entries with reminderSent false are recorded, so ones built by onAppointmentsAdded
        // are skipped. The past list is created on first use, and duplicates are not filtered.
        if (!primary.reminderSent) {
            if (bookingState.past == null) {
                bookingState.past = new ArrayList<>();
            }
            bookingState.past.add(primary);
        }
    }

    public void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Opens the picker on the widget stored by onServiceTotalChanged.
            appointmentView.photoSelectionView.openPicker();
        } else {
            getView().showPermissionDenied();
        }
    }

    public void onSaveResult(ValidationResult result) throws Exception {
        if (getView() != null) {
            // Three outcomes: not valid, valid with warnings, or saved; only the saved branch
            // sends the save event, clears temp images and shows confirmation.
            if (!result.valid) {
                getView().showValidationFailed();
            } else if (result.warnings) {
                // With warnings the error list goes to the view. When its first entry is non-null,
                // the list is sent again with that entry's message, and then the save-failed state
                // is shown.
                getView().showErrors(result.errors);
                if (result.errors.get(0) != null) {
                    List<ErrorData> errors = result.errors;
                    getView().showErrors(errors);
                    if (errors.get(0) != null) {
                        getView().showErrorMessage(errors.get(0).getMessage());
                    }
                }
                getView().showSaveFailed();
            } else {
                // The choice mirrors onDataLoaded, so each start event has a matching save event.
                if (isRebooking) {
                    analyticsDispatcher.dispatch(AppointmentAnalytics.bookingSavedEvent(0));
                } else if (bookingState.status.message == null) { // first booking by a client
                    analyticsDispatcher.dispatch(new AnalyticsEvent("first_apt_book_by_client_end_a"));
                } else {
                    analyticsDispatcher.dispatch(AppointmentAnalytics.modifySavedEvent(0));
                }
                tempImageManager.clearTempFolder();
                getView().showConfirmation();
            }
        }
    }


}
