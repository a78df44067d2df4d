/*
 * Builds the current user's salon artists as CategoryGroup entries, each holding its mapped
 * schedule, flags groups named in the profile completion errors, and sends one schedule entry to
 * the backend. loadArtists runs in sequence: current user, that user's salon info,
 * buildArtistList, then applyErrors. applyErrors waits for the profile completion, and ErrorMarker
 * then calls markErrors on the already built list. isAvailable turns a SalonListing into a
 * Schedule and reports whether the update call emitted a response.
 */
package app.profile.schedule;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.CompletionError;
import com.daltavik.core.entities.profile.UserProfile;

import app.mapper.ScheduleMapper;
import app.data.repository.SalonRepository;
import app.booking.model.CategoryGroup;
import app.booking.model.SalonListing;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ArtistScheduleRepository implements ArtistScheduleSource {

    public SalonRepository api;
    /**
     * Created once in the constructor and shared by every buildArtistList call to turn an artist's
     * schedule into SalonListing entries.
     */
    public ScheduleMapper mapper;

    public ArtistScheduleRepository(SalonRepository api) {
        this.api = api;
        mapper = new ScheduleMapper();
    }

    /**
     * Load the artists' list from salon, get completion errors
     * and mark the errors
     */
    @Override
    public Observable<List<CategoryGroup>> loadArtists() {
        // delayErrors is false, so an error from any step ends the whole stream at once; the salon
        // is looked up by the id of the user emitted first.
        return this.api.getCurrentUser()
                .flatMap(profile -> this.api.getSalonInfo(profile.getId()), false, Integer.MAX_VALUE)
                .map(this::buildArtistList)
                .flatMap(this::applyErrors, false, Integer.MAX_VALUE);
    }

    /**
     * Mark the items with completion errors.
     */
    public final Observable<List<CategoryGroup>> applyErrors(List<CategoryGroup> groups) {
        // The groups list is captured here and changed in place once the completion arrives, so
        // subscribers receive the same list object that was passed in.
        return this.api.getProfileCompletion().map(new ErrorMarker(groups));
    }

    /**
     * Only errors under the "wh" tab are used; duplicate errors just set the flag again, and
     * groups with no matching error keep their current enabled value.
     */
    public static List markErrors(List<CategoryGroup> list, ProfileCompletion completion) throws Exception {
        for (CompletionError err : completion.getAttributesByTab("wh").getErrors()) {
            for (CategoryGroup item : list) {
                if (item.id == err.getId()) {
                    item.enabled = true;
                }
            }
        }
        return list;
    }

    /**
     * Example: artist A with two schedule entries, artist B with none, and a salon artist with
     * entries give one group, A, holding two listings.
     */
    public List buildArtistList(SalonInfo profile) throws Exception {
        List<CategoryGroup> artists = new ArrayList<>();
        for (SalonArtist artist : profile.getArtists()) {
            CategoryGroup group = new CategoryGroup();
            group.id = artist.getId();
            group.name = artist.getFullname();
            List<SalonListing> bookables = mapper.mapList(artist.getSchedule());
            // Keep only artists that have a schedule and are not the salon itself
            boolean has_bookable = !bookables.isEmpty() && !artist.isSalon();
            if (has_bookable) {
                group.categories = bookables;
                artists.add(group);
            }
        }
        return artists;
    }

    /**
     * Send the individual schedule to the backend
     */
    @Override
    public Observable<Boolean> isAvailable(SalonListing schedule) {
        // A failed request reaches subscribers as an error rather than as false.
        return this.api
                .getCurrentUser()
                .flatMap(profile -> this.checkArtistSlot(schedule, profile), false, Integer.MAX_VALUE)
                .map(response -> response != null);
    }

    public ObservableSource checkArtistSlot(SalonListing schedule, UserProfile profile) throws Exception {
        Schedule s = new Schedule(schedule.dayIndex, schedule.dayOff,
                schedule.openedAt, schedule.closedAt, schedule.location);
        // The update is addressed by the listing's own id.
        return this.api.updateSchedule(schedule.id, s);
    }
}
