/*
 * Serves the schedule of one salon artist chosen through setArtist, and turns remote responses
 * into booking models. Calls to the artist and salon sources return Observables whose items are
 * mapped: book data becomes a BookSchedule, calendar markers are filtered and moved to
 * milliseconds, and unblock responses become a Boolean. The artist field is shared state that
 * unblockTime and mapBookData read without a null check, so setArtist has to run before them.
 */
package app.booking.slots;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.book.BookData;

import app.data.repository.SalonTimeRepository;
import app.data.repository.ArtistListSource;
import app.professional.book.model.ServiceBookSlot;
import app.professional.book.model.BookSchedule;
import app.professional.book.model.BookSlots;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArtistRepositoryImpl implements SalonArtistRepository {

  public ArtistListSource artistApi;
  public SalonTimeRepository salonApi;
  /**
   * Null until setArtist is called; getArtistId falls back to 0 while it is unset.
   */
  public Artist artist;

  public ArtistRepositoryImpl(ArtistListSource artistApi, SalonTimeRepository salonApi) {
    this.artistApi = artistApi;
    this.salonApi = salonApi;
  }

  @Override
  public void setArtist(Artist artist) {
    this.artist = artist;
  }

  @Override
  public Observable<Boolean> unblockTime(ServiceBookSlot slot) {
    // The start is sent as a string while the end and duration pass unchanged; each non-null
    // response maps to true.
    return salonApi.unblockTime(this.artist.getArtistID(),
        String.valueOf(slot.startMillis), slot.endMillis,
        slot.durationMinutes)
        .map(response -> response != null);
  }

  @Override
  public Observable<BookSchedule> getBookData(DaltavikDateTime startTime) {

    return artistApi.getBookData(startTime, getArtistId())
        .map(this::mapBookData);
  }

  /**
   * dayEnd is filled only when the first address and its content exist; otherwise it keeps the
   * BookSchedule default. Slot names come from the current artist.
   */
  public BookSchedule mapBookData(BookData bookData) throws Exception {
    BookSchedule bookSchedule = new BookSchedule();
    bookSchedule.dayStart = bookData.getDate();
    if (bookData.getAddresses() != null && !bookData.getAddresses().isEmpty() && bookData
        .getAddresses().get(0).getContent() != null) {
      bookSchedule.dayEnd = bookData.getAddresses().get(0).getContent().getHorizon();
    }

    bookSchedule.slots = BookSlots
        .from(bookData, artist.getArtistFirstName(), artist.getArtistLastName());

    return bookSchedule;
  }

  @Override
  public long getArtistId() {

    return artist != null ? artist.getArtistID() : 0;
  }

  @Override
  public Observable<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime fromDate,
      DaltavikDateTime toDate) {

    return artistApi.getCalendarMarkers(fromDate, toDate)
        .map(calendarEvents -> {
          List<CalendarMarker> markers = new ArrayList<>();
          // Keeps only block or book markers and rewrites their date in place from seconds to
          // milliseconds, e.g. 90 becomes 90000; all other markers are dropped.
          for (CalendarMarker marker : calendarEvents) {
            if (marker.isBlock() || marker.isBook()) {
              marker.setDate(TimeUnit.SECONDS.toMillis(marker.getDate()));
              markers.add(marker);
            }
          }

          return markers;
        });
  }

  @Override
  public Observable<List<Artist>> getSalonArtists() {

    return artistApi.getArtistList();
  }

  @Override
  public Observable<List<UnseenAppointment>> getUnseenAppointments() {

    return artistApi.getUnseenAppointments();
  }
}
