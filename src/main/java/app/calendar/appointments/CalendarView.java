/*
 * Lists what the calendar presenter asks of its screen: showing month markers, a day's schedule
 * and the unseen count, loading, error, no-network and cancelled states, scrolling the day list,
 * opening the block dialog or a new appointment, and switching to booking mode. getSelectedDate2
 * supplies the date that reload works on.
 */
package app.calendar.appointments;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.client.ProfessionalClient;

import app.professional.book.model.BookSchedule;
import app.professional.book.model.ServiceBookSlot;

import java.util.List;

public interface CalendarView extends DaltavikPresentationContract.DaltavikView {
    void showMonthMarkers(List<CalendarMarker> markers);

    void showNoNetwork();

    void showDayAppointments(BookSchedule bookSchedule);

    void showError();

    void showLoading();

    void hideLoading();

    DaltavikDateTime getSelectedDate2();

    void showSelectedDay(DaltavikDateTime date);

    void showPendingAppointments();

    void hidePendingAppointments();

    void scrollToPosition(int position);

    void openBlockDialog(long artistId, ServiceBookSlot slot);

    void showNewAppointment(long artistId, long bookTime, ProfessionalClient client);

    void showCancelled();

    void showUnseenCount(int seenPending);

    void showBookingMode();
}
