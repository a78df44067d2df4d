/*
 * Drives the booking calendar screen by fetching month markers, a day's slots and the
 * unseen-appointment count from ScheduleRepository, delivering each result on scheduler and
 * passing it to the attached view. A day load shows loading on subscribe, shows the slots and
 * scrolls to a chosen slot. Once completed, it sets pendingRefresh, which reload needs before it
 * will fetch again. Slot actions and returning activities meet in shared fields: book stores
 * pendingSlot for a later result with code 4000, while results 7000 and 8000 jump to a booked time
 * or reload. The presenter is on the Otto bus while a view is attached, so it receives PaidFlag
 * events.
 */
package app.calendar.appointments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.ScheduleRepository;
import app.professional.book.model.AppointmentBookSlot;
import app.professional.book.model.BaseBookSlot;
import app.professional.book.model.BookSchedule;
import app.professional.book.model.EmptyBookSlot;
import app.professional.book.model.ServiceBookSlot;
import app.core.ClientProfilePresenter;
import app.core.IgnoredErrorConsumer;
import app.booking.PaidFlag;

import io.reactivex.Scheduler;

import org.threeten.bp.LocalDate;

public class CalendarPresenterImpl<V extends CalendarView> extends BasePresenter<V> implements CalendarPresenter<V> {

    public ScheduleRepository appointmentRepository;

    public ClientProfilePresenter userSession;
    public com.squareup.otto.Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    /**
     * Observe scheduler for every repository stream here, so all view callbacks run on it.
     */
    public Scheduler scheduler;

    /**
     * Set by book and read when a request 4000 result arrives; that result is ignored while this
     * is null.
     */
    public EmptyBookSlot pendingSlot;
    /**
     * Stays false until a loadDay stream completes, and reload only refetches once it is true. A
     * day load that ends in error leaves it unchanged.
     */
    public boolean pendingRefresh;

    public CalendarPresenterImpl(ScheduleRepository appointmentRepository, com.squareup.otto.Bus eventBus, ClientProfilePresenter userSession, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.appointmentRepository = appointmentRepository;
        this.eventBus = eventBus;
        this.userSession = userSession;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;

        pendingRefresh = false;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadMonth(DaltavikDateTime from, DaltavikDateTime to) {
        // Without a network, the view gets showNoNetwork and no request is made.
        if (networkConnection.isNetworkAvailable()) {
            from.toString();
            to.toString();
            appointmentRepository.getCalendarMarkers(from, to).observeOn(scheduler).subscribe(calendarMarkers -> {
                if (getView() != null) {
                    getView().showMonthMarkers(calendarMarkers);
                }
            }, error -> {
                if (getView() != null) {
                    getView().showError();
                }
            }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        } else {
            getView().showNoNetwork();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadDay(DaltavikDateTime date) {
        date.toString();
        // Callbacks run in order: showLoading on subscribe, onDayLoaded for each schedule, then
        // hideLoading and the flag on completion. An error only shows the error.
        appointmentRepository.getBookData(date).observeOn(scheduler).subscribe(this::onDayLoaded, error -> {
            if (getView() != null) {
                getView().showError();
            }
        }, () -> {
            if (getView() != null) {
                getView().hideLoading();
            }
            pendingRefresh = true;
        }, subscription -> {
            getView().showLoading();
        });
    }

    /**
     * Does nothing while no view is attached. A schedule with null slots shows an error instead of
     * an empty day.
     */
    public void onDayLoaded(BookSchedule bookSchedule) throws Exception {
        if (getView() != null) {
            if (bookSchedule.slots == null) {
                getView().showError();
            } else {
                getView().showDayAppointments(bookSchedule);

                // Pick the slot to scroll to
                int position = 0;

                DaltavikDateTime date = DaltavikDateTime.now();
                LocalDate today = date.getZonedDateTime().toLocalDate();
                // dayStart is in seconds, since it goes through fromSeconds, and it is turned into
                // the schedule's calendar date.
                LocalDate selectedDay = DaltavikDateTime.fromSeconds(bookSchedule.dayStart).getZonedDateTime().toLocalDate();
                boolean sameDay = selectedDay instanceof LocalDate ? today.compareTo(selectedDay) == 0 : today.toEpochDay() == selectedDay.toEpochDay();
                if (sameDay) {
                    // same day: the slot under way at the current time
                    for (int i1 = 0; i1 < bookSchedule.slots.size(); i1++) {
                        BaseBookSlot slot = bookSchedule.slots.get(i1);
                        // endMillis is a slot's start in seconds from dayStart, so the last slot
                        // starting by the current time is under way. If none has started, the
                        // position stays 0.
                        if (bookSchedule.dayStart + slot.endMillis > date.getZonedDateTime().toEpochSecond()) {
                            break;
                        }
                        position = i1;
                    }
                } else if (today.isBefore(selectedDay)) {
                    // scroll to first booked / blocked
                    for (int i1 = 0; i1 < bookSchedule.slots.size(); i1++) {
                        BaseBookSlot slot = bookSchedule.slots.get(i1);
                        if (slot instanceof AppointmentBookSlot || slot instanceof ServiceBookSlot) {
                            position = i1;
                            break;
                        }
                    }
                } else {
                    // For a selected day in the past, -1 marks that no slot has been picked yet.
                    position = -1;
                    for (int i1 = 0; i1 < bookSchedule.slots.size(); i1++) {
                        BaseBookSlot slot = bookSchedule.slots.get(i1);
                        if (slot instanceof AppointmentBookSlot || slot instanceof ServiceBookSlot) {
                            position = i1;
                            break;
                        }
                        // An available slot is kept only if nothing was picked before, and a later
                        // booked or blocked slot still overrides it. Slots [available, booked]
                        // give 1, [available, available] give 0, and no match falls back to 0.
                        if (slot.available) {
                            if (position < 0) {
                                position = i1;
                            }
                        }
                    }
                    if (position < 0) {
                        position = 0;
                    }
                    // scroll to first booked / blocked or else first available
                }
                getView().scrollToPosition(position);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void unblock(ServiceBookSlot bookSlot) {
        if (networkConnection.isNetworkAvailable()) {
            // Uses the same callback order as loadDay. The emitted Boolean is discarded, so only
            // completion or error has an effect.
            appointmentRepository.unblockTime(bookSlot).observeOn(scheduler).subscribe(IgnoringBooleanConsumer.INSTANCE, error -> {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }, () -> {
                if (getView() != null) {
                    getView().hideLoading();
                    // reload refetches the month and day only if a day load has already completed;
                    // otherwise it just hides loading.
                    reload();
                }
            }, subscription -> {
                getView().showLoading();
            });
        } else {
            getView().showNoNetwork();
        }
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);

        eventBus.register(this);
    }

    /**
     * Does the same steps as attachView, but calls the base attachView directly, bypassing any
     * override of attachView.
     */
    public void attachAndRegister(V view) {
        super.attachView(view);

        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    @Override
    public void reload() {
        // Needs an attached view, both for the selected date and for hideLoading.
        if (pendingRefresh) {
            DaltavikDateTime calendarDate = getView().getSelectedDate2();

            // The range is built from the selected date, so markers cover the month being viewed,
            // not necessarily the current one.
            DaltavikDateTime from = DateTimeUtils.getMonthStartDate(calendarDate);
            DaltavikDateTime to = DateTimeUtils.getMonthEndDate(from);

            // reload dates
            loadMonth(from, to);
            // reload the selected day
            loadDay(calendarDate);
        } else {
            getView().hideLoading();
        }
    }

    @Override
    public void refresh() {
        // Shows loading, refreshes the unseen count, updates the paid count for professionals and
        // reloads markers for the current month; the selected day is not reloaded here.
        if (networkConnection.isNetworkAvailable()) {
            getView().showLoading();
            refreshPendingCount();
            ClientProfilePresenter profile = userSession;
            // Only professional profiles fetch paid appointments, using the profile's own API and
            // schedulers; errors are discarded.
            if (profile.session.getUserProfile().isProfessional()) {
                profile.securedApi.getProfessionalGetPaidAppointments().subscribeOn(profile.subscribeScheduler).observeOn(profile.observeScheduler)
                        .subscribe(response -> profile.onAppointmentCountLoaded(response), IgnoredErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            }

            DaltavikDateTime from = DateTimeUtils.getMonthStartDate(DaltavikDateTime.now());
            DaltavikDateTime to = DateTimeUtils.getMonthEndDate(from);
            loadMonth(from, to);
        } else {
            getView().showNoNetwork();
        }
    }

    @com.squareup.otto.Subscribe
    public void onPendingAppointmnentCountChanged(PaidFlag event) {
        if (event != null && getView() != null) {
            if (event.paid) {
                getView().showPendingAppointments();
            } else {
                getView().hidePendingAppointments();
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void refreshPendingCount() {
        appointmentRepository.getUnseenAppointments().observeOn(scheduler).subscribe(ids -> {
            // An empty list shows zero, which hides the hint.
            if (getView() != null) {
                getView().showUnseenCount(ids.size());
            }
        }, error -> {
            if (getView() != null) {
                getView().showError();
            }
        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, request codes 4000, 7000 and 8000 are handled; on any other result, only
        // code 7000 is looked at.
        if (resultCode == Activity.RESULT_OK) {
            // The new appointment's time is the pending slot's start, startMillis + endMillis, the
            // same sum scrollToSlot matches against.
            if (requestCode == 4000 && data != null && pendingSlot != null) {
                long artistId = appointmentRepository.getArtistId();
                long time = pendingSlot.startMillis + pendingSlot.endMillis;
                ProfessionalClient client = data.getParcelableExtra("client");
                getView().showNewAppointment(artistId, time, client);
            } else if (requestCode == 7000 && data != null) {
                // time is in seconds: it goes through fromSeconds and is matched against slot
                // start sums to pick the row.
                long bookTime = data.getExtras().getLong("time");

                if (networkConnection.isNetworkAvailable()) {
                    getView().showLoading();

                    DaltavikDateTime calendarDate = DaltavikDateTime.fromSeconds(bookTime);
                    DaltavikDateTime from = DateTimeUtils.getMonthStartDate(calendarDate);
                    DaltavikDateTime to = DateTimeUtils.getMonthEndDate(from);

                    getView().showSelectedDay(calendarDate);
                    refreshPendingCount();
                    loadMonth(from, to);

                    // Unlike loadDay, this stream does not set pendingRefresh, and it scrolls to
                    // the booked slot instead of the default choice.
                    appointmentRepository.getBookData(calendarDate).observeOn(scheduler).subscribe(bookSchedule -> {
                        scrollToSlot(bookTime, bookSchedule);
                    }, error -> {
                        if (getView() != null) {
                            getView().showError();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }, io.reactivex.internal.functions.Functions.emptyConsumer());
                } else {
                    getView().showNoNetwork();
                }
            } else if (requestCode == 8000) {
                reload();
            }
        } else {
            // 1 is Activity.RESULT_FIRST_USER and means cancelled for request 7000; other non-OK
            // results with data carry the unseen count.
            if (resultCode == 1 && requestCode == 7000) {
                getView().showCancelled();
            } else if (requestCode == 7000 && data != null) {
                int seenUnseenfulfilledCount = data.getExtras().getInt("unseen_appointment_count");

                getView().showUnseenCount(seenUnseenfulfilledCount);
            }
        }
    }

    /**
     * Uses the same view and null checks as onDayLoaded, but scrolls to the slot whose start
     * equals bookTime, or to row 0 when none matches.
     */
    public void scrollToSlot(long bookTime, BookSchedule bookSchedule) throws Exception {
        if (getView() != null) {
            if (bookSchedule.slots == null) {
                getView().showError();
            } else {
                getView().showDayAppointments(bookSchedule);

                CalendarView view = getView();

                // Scroll to the slot starting at bookTime
                int position = 0;

                for (int i1 = 0; i1 < bookSchedule.slots.size(); i1++) {
                    BaseBookSlot slot = bookSchedule.slots.get(i1);
                    if (bookTime == (slot.startMillis + slot.endMillis)) {
                        position = i1;
                        break;
                    }
                }
                view.scrollToPosition(position);
            }
        }
    }

    @Override
    public void book(EmptyBookSlot slot) {
        // Must run before the activity whose result comes back with code 4000, which reads this
        // slot.
        pendingSlot = slot;
        getView().showBookingMode();
    }

    @Override
    public void block(EmptyBookSlot slot) {
        // Only the two start fields are copied into the new service slot, and the dialog also gets
        // the repository's artist id.
        ServiceBookSlot bookSlot = new ServiceBookSlot();
        bookSlot.startMillis = slot.startMillis;
        bookSlot.endMillis = slot.endMillis;
        getView().openBlockDialog(appointmentRepository.getArtistId(), bookSlot);
    }
}
