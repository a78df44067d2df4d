/*
 * Provides a multi-date calendar picker that returns the chosen days to the calling activity as
 * DaltavikDateTime values. startForResult passes the current dates under "dates" with request code
 * 6000. onCreate preselects those dates and shows the month of the last one. confirmSelection
 * sends the selection back under the same "dates" key with RESULT_OK, while the close button
 * finishes with no result set. The done action is enabled or greyed out as the calendar reports
 * changes to the selection.
 */
package com.daltavik.Daltavik.ui.professional.blocktime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.ArrayList;
import java.util.List;

public class DateSelectionActivity extends BaseInjectActivity {
  public TextView doneView;
  public DaltavikCalendarView calendarView;
  public View rootContainer;

  public static void startForResult(Activity activity, ArrayList<DaltavikDateTime> dateTimes) {
    Intent intent = new Intent(activity, DateSelectionActivity.class);
    intent.putExtra("dates", dateTimes);
    // 6000 is the request code the caller sees in onActivityResult; BlockTimeActivity hands that
    // result to its presenter.
    activity.startActivityForResult(intent, 6000);
    activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  @Override
  public void injectDependencies(FeatureScopeMarker injector) {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_date_selection);

    rootContainer = findViewById(R.id.root_container);
    calendarView = findViewById(R.id.calendar_view);
    doneView = findViewById(R.id.done);

    doneView.setOnClickListener(view -> confirmSelection());
    findViewById(R.id.close).setOnClickListener(view -> finish());

    DaltavikCalendarHelper calendarHelper = new DaltavikCalendarHelper(this);
    calendarHelper.setupCalendar(rootContainer, calendarView, false);
    calendarHelper.addDecorators(CalendarDecoratorsFactory.getSearchCalendarDecorators(this));

    // 2: multiple dates can be selected
    calendarView.getCalendarView().setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
    // The first callback disables done and the second enables it; the calendar widget decides when
    // each one runs.
    calendarView.setCalendarSelectionAction(() -> setDoneEnabled(false), () -> setDoneEnabled(true));

    // If no "dates" extra was given, the done button keeps its layout state and nothing is
    // preselected.
    if (getIntent().getParcelableArrayListExtra("dates") != null) {
      final ArrayList<DaltavikDateTime> dates = getIntent().getParcelableArrayListExtra("dates");
      for (int i = 0; i < dates.size(); i++) {
        calendarView.getCalendarView().setDateSelected(DateTimeUtils.getCalendarDay(dates.get(i)), true);
      }
      if (dates.size() > 0) {
        // Scrolls to the month of the last date in the list, which is not necessarily the latest
        // date.
        calendarView.getCalendarView().setCurrentDate(DateTimeUtils.getCalendarDay(dates.get(dates.size() - 1)));
        setDoneEnabled(true);
      } else {
        setDoneEnabled(false);
      }
    }
  }

  public final void setDoneEnabled(boolean doneEnabled) {
    doneView.setEnabled(doneEnabled);
    // Colour follows the enabled state: blue when done can be pressed, grey when not.
    doneView.setTextColor(androidx.core.content.ContextCompat.getColor(this, doneEnabled ? R.color.blue : R.color.frz_gray));
  }

  public final void confirmSelection() {
    // Reads the calendar's selected days at the moment done is pressed; an empty selection sends
    // back an empty list, not null.
    List<com.prolificinteractive.materialcalendarview.CalendarDay> daltavikCalendarDays = calendarView.getCalendarView().getSelectedDates();
    ArrayList<DaltavikDateTime> dates = new ArrayList<>();
    for (int i = 0; i < daltavikCalendarDays.size(); i++) {
      dates.add(DaltavikDateTime.fromCalendarDay(daltavikCalendarDays.get(i)));
    }
    Intent intent = new Intent();
    // Uses the same "dates" key the caller passed in.
    intent.putExtra("dates", dates);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
