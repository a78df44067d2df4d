/*
 * Fetches bookable days and a day's time slots from AvailabilityRepository and reports them to
 * CalendarView, observing results on uiScheduler. Both loads stop with showNoNetwork when offline,
 * show loading on subscribe, and hide it on error or completion. Errors in the day list use
 * showError, while slot errors use showDaySlotsError. Slot results also depend on the user
 * profile, which is read through UserPreferences when the results arrive.
 */
package app.calendar.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.AvailabilityRepository;
import app.data.UserPreferences;
import app.ui.model.booking.ScheduleState;
import app.ui.expandable.time.TimeSlot;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class CalendarPresenterImpl extends BasePresenter<CalendarView> implements CalendarPresenter {

    public AvailabilityRepository availabilityApi;
    public UserPreferences userManager;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler uiScheduler;

    public CalendarPresenterImpl(
            AvailabilityRepository availabilityApi,
            UserPreferences userPreferences,
            NetworkConnectionWrapper networkConnectionWrapper,
            Scheduler uiScheduler
    ) {
        this.availabilityApi = availabilityApi;
        this.userManager = userPreferences;
        this.networkConnection = networkConnectionWrapper;
        this.uiScheduler = uiScheduler;
    }

    @SuppressLint("CheckResult") @Override public void loadDaySlots(int day) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }
        // The day value goes to getTimeline unchanged, and each emitted ScheduleState goes to
        // onSlotsLoaded.
        availabilityApi.getTimeline(day)
                .observeOn(uiScheduler)
                .subscribe(
                        this::onSlotsLoaded,
                        e -> {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showDaySlotsError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        s -> getView().showLoading()
                );
    }

    /**
     * Throws Exception to match RxJava's Consumer as a method reference.
     */
    public void onSlotsLoaded(ScheduleState scheduleState) throws Exception {
        if (getView() != null) {
            // When the profile's raw user type is 2 and the state has no error, no slots are
            // shown. With hasError true, the same user falls through to the slot branch.
            if (userManager.getUserProfile().getRawUserType() == 2 && !scheduleState.hasError) {
                getView().showNotAllowed();
            } else {
                // An empty slot list updates nothing, so the view keeps whatever it showed before.
                if (!scheduleState.getSlots().isEmpty()) {
                    List<TimeSlot> slots = scheduleState.getSlots();

                    // pre-select the first highlighted slot
                    int selectedSlot = 0;
                    List<TimeSlot> scheduleSlots = scheduleState.getSlots();
                    // Picks the first highlighted slot, else index 0. For example, flags false,
                    // true, true give 1, and all false give 0.
                    for (int i = 0; i < scheduleSlots.size(); i++) {
                        if (scheduleSlots.get(i).highlighted) {
                            selectedSlot = i;
                            break;
                        }
                    }

                    getView()
                            .showTimeSlots(
                                    slots,
                                    selectedSlot
                            );
                }
            }
        }
    }

    @SuppressLint("CheckResult") @Override
    public void loadAvailableDays(DaltavikDateTime afterTime, DaltavikDateTime beforeTime) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }
        // afterTime and beforeTime go to the repository unchanged; their order is not checked
        // here.
        availabilityApi.getAvailableDates(afterTime, beforeTime)
                .observeOn(uiScheduler)
                .subscribe(
                        days -> {
                            // Copies the emitted days into a new ArrayList, so the view gets its
                            // own list.
                            if (getView() != null) getView().showAvailableDays(new ArrayList<>(days));
                        },
                        e -> {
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
                        s -> getView().showLoading()
                );
    }
}
