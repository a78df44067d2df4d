package app.booking.slots;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import app.professional.book.model.ServiceBookSlot;
import app.professional.book.model.BookSchedule;

import f.a.l_2;

import java.util.List;

/**
 * Calendar operations shared by the salon-artist and own-profile schedules. getArtistId decides
 * whose book data is fetched.
 */
public interface ScheduleRepository {

  l_2<Boolean> unblockTime(ServiceBookSlot slots);

  l_2<BookSchedule> getBookData(DaltavikDateTime startTime);

  l_2<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime fromDate, DaltavikDateTime toDate);

  long getArtistId();

  l_2<List<UnseenAppointment>> getUnseenAppointments();
}
