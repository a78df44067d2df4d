/*
 * Wraps a MaterialCalendarView under its own three-part header (previous, current and next
 * period), which replaces the library's top bar, and adds swipe and selection callbacks around it.
 * Constructors that take attributes read them before init, so isEducation is already known while
 * the views are wired. Month changes reach a fan-out delegate whose first listener is the internal
 * DateChangesHandler. Taps reach the same handler before any outside listener. The handler redraws
 * the header through updateTitle, using the date that fits the current mode. Vertical swipes seen
 * in dispatchTouchEvent run the expand or collapse action.
 */
package com.daltavik.core.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.daltavik.core.R;
import app.spannable.Converter;
import com.daltavik.core.utils.DateTimeUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DaltavikCalendarView extends LinearLayout {
    /**
     * Swipe threshold in the pixel units of MotionEvent coordinates, used both as the minimum
     * vertical travel and as the maximum horizontal travel.
     */
    public static final int SWIPE_THRESHOLD = 75;

    /**
     * A new SimpleDateFormat is built on each call, so the formatter, which is not thread-safe, is
     * never shared. The English locale keeps month names the same whatever the device language.
     */
    public static final Converter<Date, String> DEFAULT_TITLE_FORMATTER = source -> new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(source);
    public static final Converter<Date, String> EDUCATION_SUBTITLE_FORMATTER = source -> new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(source);

    public MaterialCalendarView mCalendarView;
    public TextView mTitleView, mPrevTitleView, mNextTitleView;
    /**
     * Mirrors the mode last given to setCalendarMode; updateTitle, the handler and the swipe
     * handling all branch on it.
     */
    public CalendarMode mCalendarMode;

    public OnDateSelectedListener mOnDateSelectedListener;
    public CalendarAction mExpandAction;
    public CalendarAction mCollapseAction;
    public CalendarSelectionAction mNoDatesSelected;
    public CalendarSelectionAction mDatesSelected;

    public Converter<Date, String> mTitleFormatter = DEFAULT_TITLE_FORMATTER;
    public Converter<Date, String> mEducationSubtitleFormatter = EDUCATION_SUBTITLE_FORMATTER;
    public OnMonthChangedListenerDelegate mMonthChangedListenerDelegate;
    public DateChangesHandler mDateChangesHandler;

    public boolean isEducation;

    public float startY;
    public float startX;

    public DaltavikCalendarView(Context context) {
        super(context);
        init();
    }

    public DaltavikCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        init();
    }

    public DaltavikCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaltavikCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleOverride) {
        super(context, attrs, defStyleAttr, defStyleOverride);
        readAttrs(context, attrs);
        init();
    }

    private void init() {
        mCalendarMode = CalendarMode.MONTHS;
        DaltavikCalendarView.inflate(getContext(), R.layout.view_daltavik_calendar, this);
        this.setOrientation(VERTICAL);
        // In the layout editor the lookups are skipped, which leaves mCalendarView null, so the
        // wiring block below is bypassed.
        if (!isInEditMode()) {
            mTitleView = findViewById(R.id.view_current_title);
            mPrevTitleView = findViewById(R.id.view_prev_title);
            mNextTitleView = findViewById(R.id.view_next_title);
            mCalendarView = findViewById(R.id.view_calendar);
            // The titles above stand for the library's own top bar (its month and arrows).
            mCalendarView.setTopbarVisible(false);
        }

        if (mCalendarView != null) {
            // The handler must be built after mCalendarView is found, since its constructor reads
            // the current selection from it. It is registered first, so it is the first listener
            // notified, and the header updates before any listener added later.
            mDateChangesHandler = new DateChangesHandler();
            mMonthChangedListenerDelegate = new OnMonthChangedListenerDelegate();
            mMonthChangedListenerDelegate.addMonthChangedListener(mDateChangesHandler);
            mCalendarView.setOnDateChangedListener((widget, date, selected) -> {
                        mDateChangesHandler.onDateSelected(widget, date, selected);
                        if (mOnDateSelectedListener != null) {
                            mOnDateSelectedListener.onDateSelected(widget, date, selected);
                        }
                        // Both actions must be set for either one to run. After each tap exactly
                        // one of them runs, so a deselect that empties the selection triggers the
                        // no-dates action.
                        if (mNoDatesSelected != null && mDatesSelected != null) {
                            if (mCalendarView.getSelectedDates().isEmpty()) {
                                mNoDatesSelected.executeAction();
                            } else {
                                mDatesSelected.executeAction();
                            }
                        }
                    }
            );
            if (isEducation)
            {
                mPrevTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));
                mNextTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));
            }
            mCalendarView.setOnMonthChangedListener((widget, date) -> mMonthChangedListenerDelegate.onMonthChanged(widget, date));
            // Draws the header for the initial date, since no month-change callback has fired yet.
            updateTitle(mCalendarView.getCurrentDate());
        }
    }

    private void readAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaltavikCalendarView);
        isEducation = a.getBoolean(R.styleable.DaltavikCalendarView_isEducation, false);
        a.recycle();
    }

    private void updateTitle(CalendarDay date) {
        Calendar calendar = Calendar.getInstance();
        Date prevDate;
        Date nextDate;

        if (mCalendarMode == CalendarMode.MONTHS) {
            calendar.setTime(date.getDate());
            // Lenient Calendar arithmetic rolls across year ends. The second set adds 2 because
            // the calendar already sits one month back, so the 15th of March gives the 15th of
            // February and the 15th of April.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            prevDate = calendar.getTime();
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 2);
            nextDate = calendar.getTime();
        } else {
            calendar.setTime(date.getDate());
            // A neighbour is the date a week away only when that week lands in a different month
            // than date.getMonth(). Otherwise the date itself is used, and the side title repeats
            // the current month.
            calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) - 1);
            prevDate = calendar.get(Calendar.MONTH) == date.getMonth() ? date.getDate() : calendar.getTime();
            // Reset to the original date before stepping forward, unlike the month branch, which
            // continues from the shifted value.
            calendar.setTime(date.getDate());
            calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) + 1);
            nextDate = calendar.get(Calendar.MONTH) == date.getMonth() ? date.getDate() : calendar.getTime();
        }

        if (mPrevTitleView != null)
            mPrevTitleView.setText(!isEducation ? mTitleFormatter.convert(prevDate) : mEducationSubtitleFormatter.convert(prevDate));
        if (mTitleView != null)
            mTitleView.setText(mTitleFormatter.convert(date.getDate()));
        if (mNextTitleView != null)
            mNextTitleView.setText(!isEducation ? mTitleFormatter.convert(nextDate) : mEducationSubtitleFormatter.convert(nextDate));
    }

    public void setWeekdayTextAppearance(@StyleRes int taId) {
        mCalendarView.setWeekDayTextAppearance(taId);
    }

    public void setDayTextAppearance(@StyleRes int taId) {
        mCalendarView.setDateTextAppearance(taId);
    }

    /**
     * The field is set before the commit, so any handler callback during the change already sees
     * the new mode. The header is not redrawn here; it changes on the next month change or, in
     * week mode, on the next tap.
     */
    public void setCalendarMode(CalendarMode mode) {
        mCalendarMode = mode;
        MaterialCalendarView.StateBuilder tempState = mCalendarView.state().edit();
        tempState.setCalendarDisplayMode(mCalendarMode);
        tempState.commit();
    }

    /**
     * Listeners added here run after the internal handler. The delegate exists only if init found
     * the calendar view.
     */
    public void addOnMonthChangedListener(OnMonthChangedListener listener) {
        mMonthChangedListenerDelegate.addMonthChangedListener(listener);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mOnDateSelectedListener = listener;
    }

    public MaterialCalendarView getCalendarView() {
        return mCalendarView;
    }

    public void setCalendarHeaderTextColor(int titleColor, int subtitleColor) {
        mTitleView.setTextColor(titleColor);
        mPrevTitleView.setTextColor(subtitleColor);
        mNextTitleView.setTextColor(subtitleColor);
    }

    public void setCalendarHeaderAllCaps() {
        mPrevTitleView.setAllCaps(true);
        mTitleView.setAllCaps(true);
        mNextTitleView.setAllCaps(true);
    }

    public void setExpandCollapseAction(CalendarAction expandAction, CalendarAction collapseAction) {
        mCollapseAction = collapseAction;
        mExpandAction = expandAction;
    }

    public void setCalendarSelectionAction(CalendarSelectionAction noDatesSelected, CalendarSelectionAction datesSelected) {
        this.mNoDatesSelected = noDatesSelected;
        this.mDatesSelected = datesSelected;
    }

    /**
     * Only the next updateTitle call uses the new formatter; the titles already on screen keep
     * their text until then.
     */
    public void setTitleFormatter(Converter<Date, String> titleFormatter) {
        mTitleFormatter = titleFormatter;
    }

    public void setMinimumSelectionDate(CalendarDay date) {
        MaterialCalendarView.StateBuilder tempState = mCalendarView.state().edit();
        tempState.setMinimumDate(date);
        tempState.commit();
    }

    public void setEducationWeekDayAppearance()
    {
        mCalendarView.setWeekDayLabels(new String[]{"S", "M", "T", "W", "T", "F", "S"});
        mCalendarView.setTileHeight(getResources().getDimensionPixelSize(R.dimen.education_calendar_tile_height));
    }

    public CalendarMode getCalendarMode() {
        return mCalendarMode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (mExpandAction == null || mCollapseAction == null)
            return super.dispatchTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startY = ev.getY();
                startX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                try {
                    float endY = ev.getY();
                    float endX = ev.getX();
                    float disY = Math.abs(endY - startY);
                    float disX = Math.abs(endX - startX);
                    // For a down at (100, 200) and an up at (120, 320), disY is 120 and disX is
                    // 20, so this is a downward swipe, which expands in week mode. An upward swipe
                    // collapses, and only in month mode.
                    if (disY > SWIPE_THRESHOLD && disX <= SWIPE_THRESHOLD) {
                        if (startY < endY) {
                            if (mCalendarMode == CalendarMode.WEEKS) mExpandAction.execute();
                        } else if (mCalendarMode == CalendarMode.MONTHS) mCollapseAction.execute();
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
        // Every event, swipe or not, is still passed on, so the calendar keeps receiving taps and
        // scrolls.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The copy-on-write set keeps insertion order and ignores a listener added twice. It iterates
     * over a snapshot, so a listener added during a dispatch is first notified on the next change.
     */
    public static class OnMonthChangedListenerDelegate implements OnMonthChangedListener {

        public Set<OnMonthChangedListener> mListeners = new CopyOnWriteArraySet<>();

        public void addMonthChangedListener(OnMonthChangedListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
            for (OnMonthChangedListener listener : mListeners) {
                listener.onMonthChanged(widget, date);
            }
        }
    }

    public class DateChangesHandler implements OnDateSelectedListener, OnMonthChangedListener {
        /**
         * Starts as the calendar's selection at the time the handler is built, which may be null,
         * and afterwards holds the last tapped day.
         */
        public CalendarDay mLastSelectedDate;

        public DateChangesHandler() {
            this.mLastSelectedDate = mCalendarView.getSelectedDate();
        }

        public CalendarDay getLastCalendarDay() {
            return mLastSelectedDate;
        }

        @Override
        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            // In week mode the header follows the tapped day; in month mode only month changes
            // redraw it. The day is recorded even when the tap deselects it.
            if (mCalendarMode == CalendarMode.WEEKS) {
                updateTitle(date);
            }
            mLastSelectedDate = date;
        }

        @Override
        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
            if (mCalendarMode == CalendarMode.MONTHS) {
                updateTitle(date);
            } else if (DateTimeUtils.isMonthsEdge(date.getDate()) && mLastSelectedDate != null) {
                if (mLastSelectedDate.getYear() <= date.getYear() && (mLastSelectedDate.getYear() != date.getYear() || mLastSelectedDate.getMonth() <= date.getMonth()))
                    updateTitle(date);
                else
                    updateTitle(mLastSelectedDate);
            } else {
                updateTitle(date);
            }
        }

    }

    public interface CalendarAction {
        void execute();
    }

    public interface CalendarSelectionAction {
        void executeAction();
    }
}
