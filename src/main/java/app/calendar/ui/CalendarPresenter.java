/*
 * Presenter contract for a calendar screen: load bookable days within a time window, and load one
 * day's time slots.
 */
package app.calendar.ui;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;

public interface CalendarPresenter extends DaltavikPresentationContract.DaltavikPresenter<CalendarView> {

    void loadAvailableDays(DaltavikDateTime afterTime, DaltavikDateTime beforeTime);

    void loadDaySlots(int day);
}
