/*
 * Screen where a client picks a day on a calendar and then a time slot on that day, and the chosen
 * slot is returned to the caller. The request read from the intent feeds the module and decides
 * the first date shown. onCreate wires the calendar and slot list, then loads availability for
 * that date's month and the slots for that date. Month changes go through loadMonthAvailability
 * and day taps through selectDate; the presenter answers through the CalendarView callbacks with
 * marked available days, a slot list, or a numbered notification in the slot view.
 */
package com.daltavik.Daltavik.ui.client.timeselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.repository.TimelineRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.client.TimeSelectionModule;
import app.di.client.TimeSelectionPresenterFactory;
import app.di.client.ReceiptPresenterFactory;
import app.ui.base.BaseInjectActivity;
import com.daltavik.Daltavik.ui.common.widgets.timeselector.DaltavikTimeSelectionView;
import app.ui.expandable.time.TimeSlot;
import app.ui.expandable.time.TimeSlotAdapter;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.alerts.AlertsFragment;
import com.daltavik.core.ui.editing.pickers.PickerFragment;
import com.daltavik.core.ui.filters.panel.FilterPanelFragment;
import com.daltavik.core.ui.filters.quick.QuickFilterFragment;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.media.MediaFragment;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.features.ui.FeatureFragment;
import com.daltavik.daltavik.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar.ui.DayAvailability;
import app.client.calendar.CalendarPresenter;
import app.client.calendar.CalendarView;

public class ClientBookTimeSelectionActivity extends BaseInjectActivity implements CalendarView {

    /**
     * Set in injectDependencies and used by every load; onCreate attaches this activity to it.
     */
    public CalendarPresenter presenter;

    public View rootContainer;
    public DaltavikCalendarView calendarView;
    public DaltavikTimeSelectionView timeSelectionView;
    public ProgressView progressView;

    /**
     * Filled by extractIntentData; its selectedTimeSeconds picks the first date and its available
     * flag decides whether showDays scrolls.
     */
    public DayAvailability availabilityRequest;
    public DaltavikCalendarHelper calendarHelper;

    /**
     * Last date passed to selectDate; the retry action on the slot view reloads slots for this
     * date.
     */
    public DaltavikDateTime selectedDate;

    // Builds the presenter and the fragment injectors of this screen by hand.
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The component must be an AppComponentImpl or the cast throws ClassCastException; a null
        // one is stopped by the check below before any provider field is read.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // The module receives availabilityRequest as it is when this line runs, so it holds null
        // unless extractIntentData has already set the field.
        TimeSelectionModule module = new TimeSelectionModule(this, availabilityRequest);
        javax.inject.Provider<TimelineRepository> timelineRepositoryProvider = appComponent.timelineRepositoryProvider;
        // DoubleCheck makes every get() after the first return the same interactor, which the
        // presenter factory below shares.
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new TimeSelectionPresenterFactory(module, timelineRepositoryProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider schedulersProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.ErrorHandlerProvider errorHandlerProvider = appComponent.errorHandlerProvider;
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ReceiptPresenterFactory(module, interactorProvider,
                schedulersProvider, errorHandlerProvider));
        // A different set of nine fragment types from other screens gets injectors here.
        HashMap fragmentInjectors = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        fragmentInjectors.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        fragmentInjectors.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        fragmentInjectors.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        fragmentInjectors.put(PickerFragment.class, appComponent.pickerFragmentInjectorProvider);
        fragmentInjectors.put(QuickFilterFragment.class, appComponent.quickFilterFragmentInjectorProvider);
        fragmentInjectors.put(FilterPanelFragment.class, appComponent.filterPanelFragmentInjectorProvider);
        fragmentInjectors.put(AlertsFragment.class, appComponent.alertsFragmentInjectorProvider);
        fragmentInjectors.put(MediaFragment.class, appComponent.mediaFragmentInjectorProvider);
        fragmentInjectors.put(FeatureFragment.class, appComponent.featureFragmentInjectorProvider);
        // With nine entries the map is never empty here, so the read-only wrapper is the branch
        // taken.
        Map injectors = fragmentInjectors.size() != 0 ? Collections.unmodifiableMap(fragmentInjectors) : Collections.emptyMap();
        Map emptyInjectors = Collections.emptyMap();
        // The string-keyed map is empty, so only the nine classes above can be injected through
        // androidInjector.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
        // Calling get() builds the presenter now, so it is set before onCreate attaches the view.
        presenter = (CalendarPresenter) presenterProvider.get();
    }

    @Override
    public void extractIntentData(Intent intent) {
        // A missing "appointment_data" extra leaves this null, and onCreate then fails when it
        // reads selectedTimeSeconds.
        this.availabilityRequest = intent.getParcelableExtra("appointment_data");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_book_time_selection);
        presenter.attachView(this);

        rootContainer = findViewById(R.id.root_container);
        calendarView = findViewById(R.id.calendar_view);
        timeSelectionView = findViewById(R.id.time_selection_grid_view);
        progressView = findViewById(R.id.progress_view);

        findViewById(R.id.close).setOnClickListener(v -> finish());

        calendarHelper = new DaltavikCalendarHelper(this);
        calendarHelper.setupCalendar(rootContainer, calendarView, false);
        calendarHelper.addDecorators(CalendarDecoratorsFactory.getTimeSelectionCalendarDecorators(this));
        // Paging the calendar requests availability for the whole new month, while picking a day
        // only requests that day's slots.
        calendarView.addOnMonthChangedListener((widget, date) -> loadMonthAvailability(DaltavikDateTime.fromCalendarDay(date)));
        calendarHelper.setOnDateChangedListener((widget, date, selected) -> selectDate(DaltavikDateTime.fromCalendarDay(date)));

        // The adapter reports a tap position, and the slot is looked up in the current adapter at
        // tap time, so it comes from the list last passed to showDays.
        timeSelectionView.setAdapter(new TimeSlotAdapter(position -> returnSelectedTime(timeSelectionView.getAdapter().getItem(position))));
        // Retry reloads slots for selectedDate, which selectDate has set by the end of onCreate.
        timeSelectionView.setOnRetryAction(() -> presenter.loadDaySlots(DateTimeUtils.getFormattedDate(selectedDate)));

        // A selectedTimeSeconds of 0 means no preselected time, so today is used; otherwise it is read
        // as seconds.
        DaltavikDateTime initialDate = availabilityRequest.selectedTimeSeconds != 0 ? DaltavikDateTime.fromSeconds(availabilityRequest.selectedTimeSeconds) : DaltavikDateTime.now();
        // The first day is both shown and selected in the calendar, then its month's availability
        // and its own slots are requested directly through loadMonthAvailability and selectDate.
        com.prolificinteractive.materialcalendarview.CalendarDay initialDay = DateTimeUtils.getCalendarDay(initialDate);
        calendarView.getCalendarView().setCurrentDate(initialDay);
        calendarView.getCalendarView().setDateSelected(initialDay, true);
        loadMonthAvailability(initialDate);
        selectDate(initialDate);
    }

    /**
     * Puts the slot's timestamp under "time" and its description under "time_zone" with RESULT_OK;
     * leaving through the close button calls finish without setResult, so the caller gets
     * RESULT_CANCELED.
     */
    public final void returnSelectedTime(TimeSlot timeSlot) {
        Intent result = new Intent();
        result.putExtra("time", timeSlot.timestamp);
        result.putExtra("time_zone", timeSlot.description);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showNoDaysAvailable() {
        // Each state sets a fixed code on the slot view: 1 here, 2 for a day error, 3 for an empty
        // calendar, 5 for no slots, and 0 after slots are shown.
        timeSelectionView.showNotification(1);
    }

    @Override
    public void showDayError() {
        timeSelectionView.showNotification(2);
    }

    @Override
    public void showAvailableDays(List<AvailableDayDecorator.AvailableDay> availableDays) {
        // Builds one decorator from the green colour, the radius and padding dimension resources
        // and the given days, and adds it through the calendar helper.
        calendarHelper.addDecorators(AvailableDayDecorator.from(
                androidx.core.content.ContextCompat.getColor(this, R.color.green),
                getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_radius),
                getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_padding),
                availableDays)
        );
    }

    @Override
    public void showEmptyCalendar() {
        timeSelectionView.showNotification(3);
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showNoInternetError() {
        // Retry reloads availability for the month currently shown in the calendar, not for
        // selectedDate, and does not reload the day's slots.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> loadMonthAvailability((DaltavikDateTime.fromCalendarDay(calendarView.getCalendarView().getCurrentDate())))).show();
    }

    @Override
    public void showNoSlotsForDay() {
        timeSelectionView.showNotification(5);
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showDays(List<TimeSlot> slots, int startingPosition) {
        timeSelectionView.setItems(slots);
        // Requests marked available stay at the top of the list; others scroll to the presenter's
        // starting position.
        if (!availabilityRequest.available) {
            DaltavikTimeSelectionView selectionView = timeSelectionView;
            // Scroll once the new items have been laid out.
            selectionView.timesRecycler.post(() -> selectionView.scrollToPosition(startingPosition));
        }
        // Code 0 is set after the items whichever branch ran, including the case where the scroll
        // is still pending.
        timeSelectionView.showNotification(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Any date in a month sends that month's first and last day as computed by DateTimeUtils, so a
     * date in the middle of a month and one at its end produce the same request.
     */
    public final void loadMonthAvailability(DaltavikDateTime date) {
        DaltavikDateTime monthStart = DateTimeUtils.getMonthStartDate(date);
        DaltavikDateTime monthEnd = DateTimeUtils.getMonthEndDate(date);
        presenter.loadAvailability(monthStart, monthEnd);
    }

    /**
     * The date is stored before the request so the retry action reloads the same day; the
     * presenter gets it as the string from DateTimeUtils.getFormattedDate, not as a
     * DaltavikDateTime.
     */
    public final void selectDate(DaltavikDateTime date) {
        selectedDate = date;
        presenter.loadDaySlots(DateTimeUtils.getFormattedDate(date));
    }
}
