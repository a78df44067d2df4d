/*
 * Contract for a calendar presenter that loads the available dates in a range and the slots for
 * one chosen day, reporting both to a CalendarView.
 */
package app.client.calendar;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;

public interface CalendarPresenter extends DaltavikPresentationContract.DaltavikPresenter<CalendarView> {

    void loadAvailability(DaltavikDateTime selectedStart, DaltavikDateTime selectedEnd);

    void loadDaySlots(int selectedIndex);

}
