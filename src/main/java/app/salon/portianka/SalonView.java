/*
 * Extends the calendar view with a callback that receives the salon's artist list.
 */
package app.salon.portianka;

import com.daltavik.core.entities.artist.Artist;

import app.calendar.appointments.CalendarView;

import java.util.List;

public interface SalonView extends CalendarView {
    void showArtists(final List<Artist> artists);
}
