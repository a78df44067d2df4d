package app.data.repository;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.book.BookData;

import f.a.l_2;

import java.util.List;

public interface CalendarRepository {

    /**
     * Markers cover the span from start to end. getBookData is scoped to one service at one date
     * and time.
     */
    l_2<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime start,
                                                 DaltavikDateTime end);

    l_2<List<UnseenAppointment>> getUnseenAppointments();

    l_2<BookData> getBookData(DaltavikDateTime dateTime,
                              long serviceId);
}
