/*
 * Lets a professional pick a day on a calendar and then a time slot, and returns the chosen slot
 * to the caller. The launch intent supplies a DayAvailability that picks the starting day and
 * decides whether the slot list scrolls; it must be read before injection, because the presenter's
 * module is built with it. The calendar drives two presenter requests: a month change loads the
 * days with availability, which are marked with a green decorator, and a day selection loads that
 * day's slots into the time grid. Tapping a slot finishes the activity with the slot's timestamp
 * and description as result extras.
 */
package com.daltavik.Daltavik.ui.professional.timeselection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.core.TimeSelectionActivityModule;
import app.di.core.TimeSelectionPresenterFactory;
import app.di.core.TimeSelectionRepositoryFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.expandable.time.TimeSlot;
import app.ui.expandable.time.TimeSlotAdapter;
import app.calendar.ui.CalendarPresenter;
import app.calendar.ui.CalendarView;
import app.calendar.ui.DayAvailability;

import com.daltavik.Daltavik.ui.common.widgets.timeselector.DaltavikTimeSelectionView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionalTimeSelectionActivity extends BaseInjectActivity implements CalendarView {

    public CalendarPresenter calendarPresenter;

    public DaltavikCalendarView calendarView;
    public DaltavikTimeSelectionView timeSelectionView;
    public ProgressView progressView;
    public View rootContainer;
    public DaltavikCalendarHelper calendarHelper;
    /**
     * Launch data from the appointment_data extra; both injection and onCreate read its fields, so
     * the launch intent must carry that extra.
     */
    public DayAvailability appointmentData;
    /**
     * Day whose slots were requested last; the grid's retry action reloads slots for this day.
     */
    public DaltavikDateTime selectedDate;

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // The module receives appointmentData, so extractIntentData must already have filled it by
        // the time this runs.
        TimeSelectionActivityModule timeSelectionModule = new TimeSelectionActivityModule(this, appointmentData);
        // The repository provider is memoized and handed to the presenter factory, so repeated
        // gets yield one repository instance.
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new TimeSelectionRepositoryFactory(timeSelectionModule,
                appComponent.timelineRepositoryProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new TimeSelectionPresenterFactory(timeSelectionModule,
                repositoryProvider,
                appComponent.currentUserProvider,
                appComponent.networkConnectionWrapperProvider,
                appComponent.observationSchedulerProvider));
        // Maps each fragment class to its injector factory for the dispatching injector built
        // below, which serves fragments hosted by this activity.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        Map fragmentInjectorFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories)
                : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories, keyedInjectorFactories);
        calendarPresenter = (CalendarPresenter) presenterProvider.get();
    }

    @Override
    public void extractIntentData(Intent intent) {
        appointmentData = (DayAvailability) intent.getParcelableExtra("appointment_data");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_time_selection);

        // Attached before the view setup because the loads at the end of onCreate report back
        // through this view.
        calendarPresenter.attachView(this);
        rootContainer = findViewById(R.id.root_container);
        calendarView = findViewById(R.id.calendar_view);
        timeSelectionView = findViewById(R.id.time_selection_grid_view);
        progressView = findViewById(R.id.progress_view);

        View closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(v -> finish());

        calendarHelper = new DaltavikCalendarHelper(this);
        calendarHelper.setupCalendar(rootContainer, calendarView, false);
        calendarHelper.addDecorators(CalendarDecoratorsFactory.getTimeSelectionCalendarDecorators(this));
        // Paging to another month reloads available days for that month only; selectedDate and the
        // shown slots stay as they were.
        calendarView.addOnMonthChangedListener((widget, date) -> loadMonthAvailability(DaltavikDateTime.fromCalendarDay(date)));
        calendarHelper.setOnDateChangedListener((widget, date, selected) -> onDateSelected(DaltavikDateTime.fromCalendarDay(date)));
        // A tap on a slot looks up the item at that adapter position and ends the screen with it.
        timeSelectionView.setAdapter(new TimeSlotAdapter(position -> finishWithTime(timeSelectionView.getAdapter()
                                                                                                    .getItem(position))));
        // Retry after a slot error reloads the last selected day, formatted the same way as in
        // onDateSelected.
        timeSelectionView.setOnRetryAction(() -> calendarPresenter.loadDaySlots(DateTimeUtils.getFormattedDate(selectedDate)));

        // Zero means no preselected time, so the calendar opens on the current day; any other
        // value is taken as epoch seconds and the calendar opens on that instant's day.
        long timeStampToScroll = appointmentData.selectedTimeSeconds;

        DaltavikDateTime dateTimeToScroll = timeStampToScroll == 0 ? DaltavikDateTime.now() : DaltavikDateTime.fromSeconds(timeStampToScroll);
        com.prolificinteractive.materialcalendarview.CalendarDay dateToScroll = DateTimeUtils.getCalendarDay(dateTimeToScroll);
        // The start day is both paged to and selected, so the month shown and the highlighted day
        // match the slots requested below.
        calendarView.getCalendarView()
                    .setCurrentDate(dateToScroll);
        calendarView.getCalendarView()
                    .setDateSelected(dateToScroll, true);

        // Initial month availability load for the start day's month; later months are loaded by
        // the month listener.
        loadMonthAvailability(dateTimeToScroll);
        // Set before the slot request so that a retry from the grid targets this same day.
        selectedDate = dateTimeToScroll;
        calendarPresenter.loadDaySlots(DateTimeUtils.getFormattedDate(dateTimeToScroll));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in onCreate once the activity is being torn down.
        calendarPresenter.detachView();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showTimeSlots(List<TimeSlot> slots, int timeSlotPositionToScroll) {
        timeSelectionView.setItems(slots);
        // Scrolls to the presenter's suggested position only when appointmentData.available is
        // false; post defers the scroll until the recycler's queued work, including the layout of
        // the newly set items, has run.
        if (!appointmentData.available) {
            DaltavikTimeSelectionView selectionView = timeSelectionView;
            selectionView.timesRecycler.post(() -> selectionView.scrollToPosition(timeSlotPositionToScroll));
        }
        // Notification code 0 follows every delivered slot list; showDaySlotsError uses 1 and
        // showNotAllowed uses 4.
        timeSelectionView.showNotification(0);
    }

    @Override
    public void showDaySlotsError() {
        timeSelectionView.showNotification(1);
    }

    @Override
    public void showAvailableDays(List<AvailableDayDecorator.AvailableDay> availableDays) {
        // Builds one decorator from the green colour and the radius and padding dimensions for the
        // given days and adds it to the calendar.
        calendarHelper.addDecorators(AvailableDayDecorator.from(androidx.core.content.ContextCompat.getColor(this, R.color.green),
                                                                getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_radius),
                                                                getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_padding),
                                                                availableDays));
    }

    @Override
    public void showNoNetwork() {
        // Retry reloads availability for the month the calendar currently shows, not the day
        // slots.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> loadMonthAvailability(DaltavikDateTime.fromCalendarDay(calendarView.getCalendarView()
                                                                                                                                .getCurrentDate()))).show();
    }

    @Override
    public void showNotAllowed() {
        timeSelectionView.showNotification(4);
    }

    /**
     * Requests availability for the span from getMonthStartDate to getMonthEndDate of the given
     * date; the month listener, onCreate and the no-network retry all come through here.
     */
    public final void loadMonthAvailability(DaltavikDateTime daltavikDateTime) {
        DaltavikDateTime firstVisibleMillis = DateTimeUtils.getMonthStartDate(daltavikDateTime);
        DaltavikDateTime lastVisibleMillis = DateTimeUtils.getMonthEndDate(daltavikDateTime);

        calendarPresenter.loadAvailableDays(firstVisibleMillis, lastVisibleMillis);
    }

    /**
     * Records the day first so a later retry targets it, then asks for its slots using the
     * formatted date string.
     */
    public final void onDateSelected(DaltavikDateTime daltavikDateTime) {
        this.selectedDate = daltavikDateTime;
        calendarPresenter.loadDaySlots(DateTimeUtils.getFormattedDate(daltavikDateTime));
    }

    /**
     * Returns RESULT_OK with the slot's timestamp under "time" and its description under
     * "time_zone", then closes the screen.
     */
    public final void finishWithTime(TimeSlot timeSlot) {
        Intent intent = new Intent();
        intent.putExtra("time", timeSlot.timestamp);
        intent.putExtra("time_zone", timeSlot.description);
        setResult(RESULT_OK, intent);
        finish();
    }
}
