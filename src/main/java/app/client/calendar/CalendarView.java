/*
 * Callbacks that a calendar presenter drives: progress and error feedback, marking available days,
 * and the state of the chosen day's slot list. In that list the selected index points into
 * daySlots.
 */
package app.client.calendar;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;

import app.ui.expandable.time.TimeSlot;

import java.util.List;

public interface CalendarView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetError();

    void showProgress();

    void hideProgress();

    void showError();

    void showDayError();

    void showAvailableDays(List<AvailableDayDecorator.AvailableDay> availableDays);

    void showDays(List<TimeSlot> daySlots, int selectedSlotIndex);

    void showEmptyCalendar();

    void showNoDaysAvailable();

    void showNoSlotsForDay();

}
