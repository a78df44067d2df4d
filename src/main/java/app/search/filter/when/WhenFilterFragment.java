/*
 * Screen for picking the date and time-of-day range of a search filter, with a calendar and a
 * range slider, acting as the view for a WhenFilterPresenter. inject builds the presenter, and
 * onCreate creates the calendar helper and registers the slider's thumbnail drawer factory.
 * onCreateView finds the views, onViewCreated configures them, and onActivityCreated attaches the
 * presenter and hands it the filter from the arguments. The presenter then calls showDate and
 * showTimeRange. User changes and the done button go to the presenter, which ends the screen
 * through finishWithFilter. The presenter is detached in onDestroyView.
 */
package app.search.filter.when;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.daltavik.core.ui.widgets.seekbar.HintTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.TimeIntervalThumbnailDrawerFactory;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.providers.CacheModule;
import d.d.a.e.providers.CacheStoreFactory;
import app.search.filter.FilterFragment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WhenFilterFragment extends FilterFragment implements WhenFilterView {

    public WhenFilterPresenter presenter;

    /**
     * The slider works in minutes and the presenter in seconds: a left value of 540 becomes 32400.
     * Both ends are sent on every user change, and changes that do not come from the user are
     * ignored.
     */
    @NonNull public RangeSeekBar.OnRangeChangedListener rangeChangedListener = (view, leftValue, rightValue, isFromUser) -> {
        if (isFromUser) {
            presenter.onFromTimeChanged(TimeUnit.MINUTES.toSeconds((long) leftValue));
            presenter.onTillTimeChanged(TimeUnit.MINUTES.toSeconds((long) rightValue));
        }
    };

    public DaltavikCalendarHelper calendarHelper;

    public View rootView;
    public DaltavikCalendarView calendarView;
    public RangeSeekBar timeRangeSeekBar;

    /**
     * The filter is stored under "search_filter", the key onActivityCreated reads it back from.
     */
    public static WhenFilterFragment newInstance(SearchFilter filter) {
        Bundle args = new Bundle();
        args.putParcelable("search_filter", filter);

        WhenFilterFragment fragment = new WhenFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Creates the presenter from the app component's dependencies
    @Override public void inject(FeatureScopeMarker scopeMarker) {
        // The scope marker must be an AppComponentImpl or the cast fails.
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        CacheModule module = new CacheModule();
        javax.inject.Provider dispatcherProvider = component.analyticsDispatcherProvider;
        // A new module and factory are built on each call, and the DoubleCheck wrapper is used for
        // a single get, so every injection asks the factory anew.
        presenter = (WhenFilterPresenter) dagger.internal.DoubleCheck.provider(new CacheStoreFactory(module, dispatcherProvider)).get();
    }

    @Override public int getLayoutId() { return R.string.filter_when; }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_filter_when, container, false);
        rootView = root.findViewById(R.id.when_root);
        calendarView = root.findViewById(R.id.when_calendar);
        timeRangeSeekBar = root.findViewById(R.id.when_apt_time);

        // The button only notifies the presenter, which decides when the screen finishes.
        root.findViewById(R.id.btn_done).setOnClickListener(v -> presenter.onDoneClicked());
        return root;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarHelper = new DaltavikCalendarHelper(getContext());

        // Registered in onCreate, ahead of onCreateView inflating the slider.
        ThumbnailDrawerFactoryProvider.setFactoryImpl(new TimeIntervalThumbnailDrawerFactory());
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        // Attaching must come first because onFilterLoaded calls getView() right away without a
        // null check. getArguments() is set only when the fragment is built through newInstance.
        presenter.attachView(this);
        presenter.onFilterLoaded(getArguments().getParcelable("search_filter"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView and calendarView are set in onCreateView, which runs before this method.
        calendarHelper.setupCalendar(rootView, calendarView);
        calendarHelper.addDecorators(CalendarDecoratorsFactory.getSearchCalendarDecorators(getContext()));
        calendarHelper.setOnDateChangedListener((w, d, sel) -> presenter.onDateChanged(d.getDate()));

        timeRangeSeekBar.setHintTextFormatter(new HintTimeFormatter());
        // Minutes of the day in 15-minute steps
        timeRangeSeekBar.setRules(
            0f,
            SearchFilter.DEFAULT_TIME_TO,
            15f,
            (int) (SearchFilter.DEFAULT_TIME_TO / 15));
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_when_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Today deselects the current date, scrolls the calendar to today, and has the presenter
        // reset the filter to defaults. The reset runs onFilterLoaded again, which reselects the
        // date and slider range through showDate and showTimeRange.
        if (id == R.id.action_today) {
            calendarView.getCalendarView().setDateSelected(
                calendarView.getCalendarView().getSelectedDate(),
                false
            );

            CalendarDay calendarDay = DateTimeUtils.getCalendarDay(DaltavikDateTime.now());
            calendarView.getCalendarView().setCurrentDate(calendarDay, true);
            presenter.resetToDefault();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void showDate(Date date) {
        CalendarDay day = DateTimeUtils.getCalendarDay(DaltavikDateTime.fromDate(date));
        calendarView.getCalendarView().setDateSelected(day, true);
    }

    // The listener is detached so that setting the values is not reported back to the presenter
    @Override public void showTimeRange(long fromTimestamp, long tillTimestamp, long interval) {
        timeRangeSeekBar.setOnRangeChangedListener(null);
        timeRangeSeekBar.setValues(fromTimestamp, tillTimestamp);
        timeRangeSeekBar.setOnRangeChangedListener(rangeChangedListener);
    }

    /**
     * The host activity must be a SingleFilterActivity or the cast fails.
     */
    @Override public void finishWithFilter(SearchFilter filter) {
        ((SingleFilterActivity) getActivity()).finishWithResult(filter);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView in onActivityCreated.
        presenter.detachView();
    }
}
