/*
 * Serves the schedule of the signed-in professional, taking the artist id and names from the
 * session's user profile rather than from a chosen artist. Book data is fetched for that id and
 * mapped into a BookSchedule. Calendar markers are filtered to block and book entries and moved to
 * milliseconds, and unblock responses become a Boolean. The profile is read again on each call, so
 * it must be present in the session whenever these methods run.
 */
package app.booking.slots;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.book.BookData;
import com.daltavik.core.entities.profile.UserProfile;

import app.data.repository.SalonTimeRepository;
import app.data.repository.CalendarRepository;
import app.professional.book.model.ServiceBookSlot;
import app.professional.book.model.BookSchedule;
import app.professional.book.model.BookSlots;
import app.data.UserPreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProfileScheduleRepository implements ScheduleRepository {

  public CalendarRepository scheduleApi;
  public SalonTimeRepository salonApi;
  public UserPreferences session;

  public ProfileScheduleRepository(CalendarRepository scheduleApi,
      SalonTimeRepository salonApi, UserPreferences session) {
    this.scheduleApi = scheduleApi;
    this.salonApi = salonApi;
    this.session = session;
  }


  @Override
  public long getArtistId() {

    return session.getUserProfile().getId();
  }

  @Override
  public Observable<Boolean> unblockTime(ServiceBookSlot slots) {
    // The start is sent as a string while the end and duration pass unchanged; any non-null
    // response maps to true.
    return salonApi.unblockTime(session.getUserProfile().getId(),
        String.valueOf(slots.startMillis), slots.endMillis,
        slots.durationMinutes)
        .map(response -> response != null);
  }

  @Override
  public Observable<BookSchedule> getBookData(DaltavikDateTime startTime) {
    return scheduleApi.getBookData(startTime, getArtistId())
        .map(this::mapBookData);
  }

  @Override
  public Observable<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime fromDate,
      DaltavikDateTime toDate) {

    return scheduleApi.getCalendarMarkers(fromDate, toDate)
        .map(calendarEvents -> {
          List<CalendarMarker> markers = new ArrayList<>();
          // Drops markers that are neither block nor book, and converts the dates of kept markers
          // in place from seconds to milliseconds, e.g. 120 becomes 120000.
          for (CalendarMarker marker : calendarEvents) {
            if (marker.isBlock() || marker.isBook()) {
              marker.setDate(TimeUnit.SECONDS.toMillis(marker.getDate()));
              markers.add(marker);
            }
          }

          return markers;
        });
  }

  public BookSchedule mapBookData(BookData bookData) throws Exception {
    BookSchedule bookSchedule = new BookSchedule();
    bookSchedule.dayStart = bookData.getDate();
    // dayEnd is set only when the first address carries content; otherwise BookSchedule keeps its
    // default.
    if (bookData.getAddresses() != null && !bookData.getAddresses().isEmpty()
        && bookData
        .getAddresses().get(0).getContent() != null) {
      bookSchedule.dayEnd = bookData.getAddresses().get(0).getContent().getHorizon();
    }
    // The profile is fetched when the response is mapped, so the names are the ones current at
    // that moment.
    UserProfile data = session.getUserProfile();
    bookSchedule.slots = BookSlots.from(bookData, data.getFirstName(),
        data.getLastName());

    return bookSchedule;
  }

  @Override
  public Observable<List<UnseenAppointment>> getUnseenAppointments() {

    return scheduleApi.getUnseenAppointments();
  }
}
