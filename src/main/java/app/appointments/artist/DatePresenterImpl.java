/*
 * Presents a date-blocking screen built around one ScheduleSnapshot kept in dateData. loadDates
 * fetches the snapshot from TimeBlockRepository, and date-picker results arriving in
 * onActivityResult replace its dates. submitDates writes the chosen start and end times into the
 * snapshot and sends it back with blockTime. Both network calls check connectivity first, deliver
 * on the injected scheduler and show loading while subscribed. setStartDate, showDates,
 * onActivityResult and submitDates all dereference dateData, so loadDates must have delivered a
 * snapshot before they run.
 */
package app.appointments.artist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.TimeBlockRepository;
import app.booking.model.ScheduleSnapshot;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.TimeZone;

public class DatePresenterImpl extends BasePresenter<DateView> implements DatePresenter {
    public ScheduleSnapshot dateData;

    public TimeBlockRepository dateService;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public DatePresenterImpl(TimeBlockRepository dateService,
                      NetworkConnectionWrapper networkConnection,
                      Scheduler scheduler) {
        this.dateService = dateService;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    public void setStartDate(long startDate) {
        dateData.id = startDate;
    }

    @Override
    public void showDates() {
        // A detached view means nothing is shown.
        if(getView() != null) {
            getView().showSelectedDates(dateData.dates);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 6000 with RESULT_OK is handled; every other result is ignored.
            if (requestCode == 6000) {
                if (data != null) {
                    ArrayList<DaltavikDateTime> selectedDates = data.getParcelableArrayListExtra("dates");

                    // The picked list replaces the snapshot's dates wholesale rather than adding
                    // to them.
                    dateData.dates = selectedDates;

                    // Only a single picked date fills timezone, formatted from that date's seconds
                    // using the default time zone's display name. With two or more dates the field
                    // keeps its previous value.
                    if (selectedDates.size() == 1) {
                        long date = selectedDates.get(0).toSeconds();

                        dateData.timezone = DateTimeUtils.formatTimeStampToDate(date, TimeZone.getDefault().getDisplayName());
                    }

                    getView().showDateSelection(dateData);
                }
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadDates() {
        // Without a network the view shows a no-internet notice and no request is made.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The fetched snapshot is stored only while a view is attached; a result arriving after
        // detach is dropped and dateData stays as it was. Loading shows on subscribe and hides on
        // completion or error.
        dateService.getBlockTimeForm()
                .observeOn(scheduler)
                .subscribe(data -> {
                    if(getView() != null) {
                        dateData = data;

                        getView().showDateDetails(dateData);
                    }
                }, throwable -> {
                    if(getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if(getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> getView().showLoading());
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitDates(long startTime, long endTime) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Submission needs the view to report selected dates and the snapshot to hold at least
        // one; the first failing check picks the message. With no view attached both checks are
        // skipped and submission goes ahead.
        boolean canSubmit = true;

        if (getView() != null) {
            if (!getView().hasSelectedDates()) {
                canSubmit = false;

                getView().showEmptyDatesMessage();
            } else if (dateData.dates.isEmpty()) {
                canSubmit = false;

                getView().showSelectDatesPrompt();
            }
        }

        if (canSubmit) {
            // The range is written into the snapshot itself, so one object carries both dates and
            // times to blockTime.
            dateData.fromMillis = startTime;
            dateData.toMillis = endTime;

            // Success only notifies the view; dateData is kept, so a later submit resends the same
            // snapshot with the new times.
            dateService.blockTime(dateData)
                    .observeOn(scheduler)
                    .subscribe(bool -> {
                        if(getView() != null) {
                            getView().onSubmitSuccess();
                        }
                    }, throwable -> {
                        if(getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    }, () -> {
                        if(getView() != null) {
                            getView().hideLoading();
                        }
                    }, disposable -> getView().showLoading());
        }
    }
}
