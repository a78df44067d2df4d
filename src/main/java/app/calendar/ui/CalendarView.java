/*
 * View side of the calendar screen: loading and network states, a not-allowed state, bookable days
 * for the calendar decorator, a day's slots with a preselected index, and two kinds of error.
 */
package app.calendar.ui;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;

import app.ui.expandable.time.TimeSlot;

import java.util.List;

public interface CalendarView extends DaltavikPresentationContract.DaltavikView {

    void showLoading();

    void hideLoading();

    void showNoNetwork();

    void showNotAllowed();

    void showAvailableDays(List<AvailableDayDecorator.AvailableDay> availableDays);

    void showTimeSlots(List<TimeSlot> timeSlots, int selectedSlot);

    void showError();

    void showDaySlotsError();
}
