/*
 * Loads the first artist's schedule in the current user's salon and maps it against the salon's
 * addresses, which are renumbered first. Each scheduleForSalon call orders the addresses, writes
 * new indexes into them, and builds a new SalonScheduleMapper from that order. Saving one entry
 * sends its fields as a Schedule under the current user's id.
 */
package app.profile.schedule;

import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.UserProfile;

import app.mapper.SalonScheduleMapper;
import app.data.repository.SalonRepository;
import app.booking.model.SalonListing;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class SalonAvailabilityChecker implements AvailabilityChecker {

    public SalonRepository api;
    /**
     * Null until the first scheduleForSalon call, then replaced on every call.
     */
    public SalonScheduleMapper scheduler;

    public SalonAvailabilityChecker(SalonRepository api) {
        this.api = api;
    }

    /**
     * Load the schedule
     */
    @Override
    public Observable<List<SalonListing>> loadSchedules() {
        return this.api.getCurrentUser()
                .flatMap(profile -> this.api.getSalonInfo(profile.getId()), false, Integer.MAX_VALUE)
                .map(this::scheduleForSalon);
    }

    /**
     * Map the first artist's schedule.
     */
    public List scheduleForSalon(SalonInfo salon) throws Exception {
        List<SalonAddress> addr = salon.getAddresses();
        // Example: addresses [on, off, off, on] become [off#1, off#2, on#1, on#2].
        List<SalonAddress> addrSorted = new ArrayList<>();

        // Addresses that are not on location come first, indexed from 1
        int idx = 0;
        for (SalonAddress sa : addr) {
            if (!sa.isOnLocation()) {
                // setIndex changes the SalonAddress objects held by the salon itself, not copies
                // of them.
                sa.setIndex(++idx);
                addrSorted.add(sa);
            }
        }

        // Then the on-location addresses, indexed again from 1
        idx = 0;
        for (SalonAddress sa : addr) {
            if (sa.isOnLocation()) {
                sa.setIndex(++idx);
                addrSorted.add(sa);
            }
        }

        // The mapper is built even when there are no artists, so it always reflects the latest
        // salon's addresses.
        this.scheduler = new SalonScheduleMapper(addrSorted);
        // Only the first artist is used; an empty artist list gives an empty schedule list.
        if (salon.getArtists().isEmpty()) {
            return new ArrayList<SalonListing>();
        }
        SalonArtist currentArtist = salon.getArtists().get(0);
        return this.scheduler.mapList(currentArtist.getSchedule());
    }

    /**
     * Send the new availability to the backend server.
     */
    @Override
    public Observable<Boolean> isAvailable(SalonListing profile) {
        // A failed update reaches subscribers as an error, not as false.
        return this.api
                .getCurrentUser()
                .flatMap(prof -> this.checkSlot(profile, prof), false, Integer.MAX_VALUE)
                .map(response -> response != null);
    }

    public ObservableSource checkSlot(SalonListing schedule, UserProfile profile) throws Exception {
        Schedule s = new Schedule(schedule.dayIndex, schedule.dayOff,
                schedule.openedAt, schedule.closedAt, schedule.location);
        return this.api.updateSchedule(profile.getId(), s);
    }
}
