/*
 * Maps a Salon to a BookingStatusInfo from its id, name, type and first client appointment
 * timestamp. When the result reports completion, the first service group's name becomes the
 * subtitle.
 */
package app.mapping;

import com.daltavik.core.entities.Salon;

import app.mapper2.ListMapper;
import app.ui.model.booking.BookingStatusInfo;
import app.ui.model.booking.ArtistServiceGroups;

import java.util.List;

public class SalonMapper extends ListMapper<Salon, BookingStatusInfo> {

    public List<ArtistServiceGroups> services;

    public SalonMapper(List<ArtistServiceGroups> services) {
        this.services = services;
    }


    @Override
    public BookingStatusInfo map(Salon data) {

        BookingStatusInfo t = new BookingStatusInfo();

        t.id = data.getSalonID();
        t.title = data.getSalonName();
        t.status = data.getSalonType();
        t.message = data.getFirstClientAptTimestamp();

        // isCompleted() runs after the fields above are set. services must be non-null, and an
        // empty list leaves subtitle unset.
        if (t.isCompleted() && !services.isEmpty()) {
            t.subtitle = services.get(0).name;
        }

        return t;
    }
}
