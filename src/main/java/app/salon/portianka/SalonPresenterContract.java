/*
 * Adds artist selection to the calendar presenter interface for the salon screen.
 */
package app.salon.portianka;

import com.daltavik.core.entities.artist.Artist;

import app.calendar.appointments.CalendarPresenter;

public interface SalonPresenterContract extends CalendarPresenter {
    void onArtistSelected(final Artist artist);
}
