/*
 * Schedule operations for one artist: unblock a slot, load a day's book data from a start time,
 * list calendar markers in a date range, read the artist id, and fetch unseen appointments.
 */
package app.booking.slots;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import app.professional.book.model.ServiceBookSlot;
import app.professional.book.model.BookSchedule;

import io.reactivex.Observable;

import java.util.List;

public interface ScheduleRepository {

  Observable<Boolean> unblockTime(ServiceBookSlot slots);

  Observable<BookSchedule> getBookData(DaltavikDateTime startTime);

  Observable<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime fromDate, DaltavikDateTime toDate);

  long getArtistId();

  Observable<List<UnseenAppointment>> getUnseenAppointments();
}
