/*
 * Loads the schedule of the first artist in the current user's salon as SalonListing entries and
 * sends one edited entry to the backend. Both calls start from getCurrentUser, so each request is
 * scoped to the signed-in user. Saving copies the listing's day index, day off flag, opening and
 * closing times and location into a Schedule.
 */
package app.profile.schedule;

import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.profile.UserProfile;

import app.mapper.ScheduleMapper;
import app.data.repository.SalonRepository;
import app.booking.model.SalonListing;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ArtistSlotChecker implements SlotChecker {

    public SalonRepository api;
    /**
     * Created in the constructor and reused by every loadSchedules call.
     */
    public ScheduleMapper mapper;

    public ArtistSlotChecker(SalonRepository api) {
        this.api = api;
        mapper = new ScheduleMapper();
    }

    /**
     * Load the schedule
     */
    @Override
    public Observable<List<SalonListing>> loadSchedules() {
        // Maps only the first artist's schedule; an empty artist list gives
        // an empty schedule list.
        return this.api.getCurrentUser()
                .flatMap(profile -> this.api.getSalonInfo(profile.getId()), false, Integer.MAX_VALUE)
                .map(s -> s.getArtists().isEmpty()
                        ? new ArrayList<SalonListing>()
                        : this.mapper.mapList(s.getArtists().get(0).getSchedule()));
    }

    /**
     * Send the user's schedule to the backend.
     */
    @Override
    public Observable<Boolean> isAvailable(SalonListing schedule) {
        // Emits true for a response from the update call; a failed request arrives as an error
        // instead.
        return this.api
                .getCurrentUser()
                .flatMap(profile -> this.checkSlot(schedule, profile), false, Integer.MAX_VALUE)
                .map(response -> response != null);
    }

    public ObservableSource checkSlot(SalonListing schedule, UserProfile profile) throws Exception {
        Schedule s = new Schedule(schedule.dayIndex, schedule.dayOff,
                schedule.openedAt, schedule.closedAt, schedule.location);
        // Here the update is addressed by the current user's id, not by schedule.id.
        return this.api.updateSchedule(profile.getId(), s);
    }

}
