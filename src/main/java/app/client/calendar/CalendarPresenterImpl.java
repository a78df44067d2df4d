/*
 * Fetches calendar data from an AvailabilityRepository and pushes the results to the attached
 * CalendarView. Each load first checks the network and, if it is down, shows a no-internet message
 * and stops. Otherwise it subscribes to the repository stream, with results delivered on the
 * injected scheduler. Progress is shown when the subscription starts and hidden on completion or
 * error. The result, error and completion callbacks skip the view when it is null.
 */
package app.client.calendar;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.AvailabilityRepository;
import app.ui.model.booking.ScheduleState;
import app.ui.expandable.time.TimeSlot;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class CalendarPresenterImpl extends BasePresenter<CalendarView> implements CalendarPresenter {

    public Scheduler scheduler;
    public AvailabilityRepository calendarRepository;
    public NetworkConnectionWrapper networkConnection;

    public CalendarPresenterImpl(AvailabilityRepository calendarRepository,
                                 NetworkConnectionWrapper networkConnection,
                                 Scheduler scheduler) {
        this.calendarRepository = calendarRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAvailability(DaltavikDateTime start, DaltavikDateTime end) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternetError();
            return;
        }

        calendarRepository.getAvailableDates(start, end)
                .observeOn(scheduler)
                .subscribe(list -> {
                            if (getView() != null) {
                                getView().showAvailableDays(new ArrayList<>(list));
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadDaySlots(int daysFromNow) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternetError();
            return;
        }

        calendarRepository.getTimeline(daysFromNow)
                .observeOn(scheduler)
                .subscribe(this::handleDaysResult,
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showDayError();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());
    }

    /**
     * Tests the response flags in a fixed order and calls exactly one view method for the first
     * branch that matches. If no branch matches, the view is left unchanged. The method is
     * declared to throw Exception so that it fits RxJava's Consumer as the method reference used
     * in loadDaySlots.
     */
    public void handleDaysResult(ScheduleState response) throws Exception {
        if (getView() != null) {
            if (response.hasSlots) {
                getView().showEmptyCalendar();
            } else if (!response.hasSlots && !response.loading) {
                getView().showNoDaysAvailable();
            } else if (!response.hasError) {
                getView().showNoSlotsForDay();
            } else if (!response.getSlots().isEmpty() && response.loading) {
                List<TimeSlot> daySlots = response.getSlots();
                List<TimeSlot> slots = response.getSlots();
                int selectedDay = 0;

                // The first highlighted slot becomes the selection, and the index stays 0 when
                // none is highlighted. For example, highlighted flags [false, true, true] give 1.
                for (int i = 0; i < slots.size(); i++) {
                    if (slots.get(i).highlighted) {
                        selectedDay = i;
                        break;
                    }
                }

                getView().showDays(daySlots, selectedDay);
            }
        }
    }
}
