/*
 * Loads the current user's own schedule. It fetches the salon by the user's id, then maps the
 * schedule of every artist whose id equals that same id. The two requests run in sequence through
 * flatMap, so the salon lookup waits for the current user.
 */
package app.profile.schedule;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.UserProfile;

import app.mapper.ScheduleMapper;
import app.data.repository.SalonRepository;
import app.booking.model.SalonListing;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRepository implements ScheduleSource {

    public SalonRepository salonApi;
    public ScheduleMapper scheduleMapper;

    public ScheduleRepository(SalonRepository salonApi) {
        this.salonApi = salonApi;
        scheduleMapper = new ScheduleMapper();
    }

    /**
     * Load the schedule of the current artist
     */
    @Override
    public Observable<List<SalonListing>> loadSchedules() {
        return this.salonApi.getCurrentUser()
                .flatMap(this::artistSchedules, false, Integer.MAX_VALUE);
    }

    /**
     * Using the current artists id load their service schedule
     */
    public ObservableSource artistSchedules(UserProfile user) throws Exception {
        // The id is used twice, first to fetch the salon and then to pick matching artists. With
        // no match the emitted list is empty, and with several matches their schedules are joined
        // in artist order.
        final long aId = user.getId();
        return this.salonApi.getSalonInfo(aId).map(profile -> {
            List<SalonListing> schedules = new ArrayList<>();
            for (SalonArtist artist : profile.getArtists()) {
                // Only map the schedule from the current artist
                if (artist.getId() == aId)
                    schedules.addAll(scheduleMapper.mapList(artist.getSchedule()));
            }
            return schedules;
        });
    }
}
