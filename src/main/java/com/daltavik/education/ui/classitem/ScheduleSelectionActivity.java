/*
 * Lets the user pick several calendar days and returns them as ScheduleSlot items to the activity
 * that started it. Selecting a day on the calendar adds a slot to a ScheduleAdapter list, and
 * deselecting it removes the slot. A hint message shows only while that list is empty. Slots
 * passed in by the caller are preselected on the calendar and loaded into the list, and Save puts
 * the adapter's items into the result intent and finishes.
 */
package com.daltavik.education.ui.classitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.resources.AnimRes;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.classitem.presenter.ScheduleSlot;
import app.education.adapters.ScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSelectionActivity extends BaseActivity {

    /**
     * Launches for a result with request code 2005 and no initial slots, so the caller must match
     * 2005 in its onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScheduleSelectionActivity.class);
        activity.startActivityForResult(intent, 2005);
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    /**
     * Copies the given slots into an ArrayList under the key that extractIntentData reads back.
     * The result comes back under a different key, education_schedule_selection.
     */
    public static void startWithSchedules(Activity activity, List<ScheduleSlot> initialSchedules) {
        Intent intent = new Intent(activity, ScheduleSelectionActivity.class);
        intent.putParcelableArrayListExtra("education_schedule_selection_data", new ArrayList<>(initialSchedules));
        activity.startActivityForResult(intent, 2005);
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    public DaltavikCalendarHelper calendarHelper;
    public DaltavikCalendarView calendarView;
    public TextView messageView;
    public RecyclerView scheduleTimeList;

    public ScheduleAdapter scheduleAdapter;

    public List<ScheduleSlot> initialSchedules;

    @Override
    public void extractIntentData(Intent intent) {
        // This is null when the activity was opened with start(), since that extra is then absent;
        // onCreate handles that by leaving the list empty.
        initialSchedules = intent.getParcelableArrayListExtra("education_schedule_selection_data");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education_schedule_selection);

        initActionBar(findViewById(ViewIds.toolbar));
        
        calendarView = findViewById(ViewIds.schedule_calendar);
        messageView = findViewById(ViewIds.tv_message);
        scheduleTimeList = findViewById(ViewIds.ev_schedule_time);

        findViewById(ViewIds.ib_save).setOnClickListener(this::onSaveClicked);

        messageView.setText(StringResources.education_message_select_date);

        calendarHelper = new DaltavikCalendarHelper(this);
        calendarHelper.setupEducationCalendar(getRootView(), calendarView, false);
        calendarHelper.addDecorators(CalendarDecoratorsFactory.getEducationCalendarDecorators(this));
        // The lambda reads scheduleAdapter only when it runs, and the adapter is assigned further
        // down. No date change may be delivered before that assignment.
        calendarHelper.setOnDateChangedListener((widget, day, selected) -> {
            // indexOfDay gives -1 when the day has no slot. Checking it keeps at most one slot per
            // day, so reselecting a listed day adds nothing and deselecting an unlisted day
            // removes nothing.
            int index = scheduleAdapter.indexOfDay(day);
            if (selected) {
                if (index == -1) {
                    ScheduleSlot slot = new ScheduleSlot(day);
                    scheduleAdapter.addItem(slot);
                }
            } else {
                if (index != -1) {
                    scheduleAdapter.removeItem(index);
                }
            }

            messageView.setVisibility(scheduleAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        });

        scheduleAdapter = new ScheduleAdapter();

        // Multiple selection is what lets several days be on at once, each one feeding the
        // listener above.
        calendarView.getCalendarView().setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        scheduleTimeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scheduleTimeList.setNestedScrollingEnabled(false);
        scheduleTimeList.setHasFixedSize(false);
        scheduleTimeList.setAdapter(scheduleAdapter);

        messageView.setVisibility(View.VISIBLE);
        // Each slot's day is marked on the calendar so the calendar shows the same days the list
        // holds. The message is hidden because the list now has items.
        if (initialSchedules != null && initialSchedules.size() != 0) {
            for (ScheduleSlot slot : initialSchedules) {
                calendarView.getCalendarView().setDateSelected(slot.day, true);
            }
            scheduleAdapter.setItems(initialSchedules);
            messageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onSaveClicked(View view) {
        Intent data = new Intent();
        // Copies the adapter's current items in list order into the result; an empty list is still
        // returned with RESULT_OK.
        data.putParcelableArrayListExtra("education_schedule_selection", new ArrayList<>(scheduleAdapter.getItems()));

        setResult(Activity.RESULT_OK, data);
        finish();
    }

}
