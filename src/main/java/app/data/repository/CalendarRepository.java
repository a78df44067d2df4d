/*
 * Declares calendar queries, each delivered as an Observable: markers between two date-times,
 * unseen appointments, and booking data for one date-time and service id.
 */
package app.data.repository;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.book.BookData;

import io.reactivex.Observable;

import java.util.List;

public interface CalendarRepository {

    Observable<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime start,
                                                 DaltavikDateTime end);

    Observable<List<UnseenAppointment>> getUnseenAppointments();

    Observable<BookData> getBookData(DaltavikDateTime dateTime,
                              long serviceId);
}
