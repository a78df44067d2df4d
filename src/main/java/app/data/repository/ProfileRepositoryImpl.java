/*
 * Profile and schedule operations exposed through the SalonRepository interface. The current user
 * comes from session, while completion data, schedule updates and salon info go through
 * securedApi. updateSchedule builds its JSON with Jackson tree nodes as a one-element array and
 * sends it as a string. Every returned Observable is subscribed on scheduler.
 */
package app.data.repository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.profile.UserProfile;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class ProfileRepositoryImpl implements SalonRepository {

    public SecuredDaltavikApi securedApi;
    public UserPreferences session;
    public Scheduler scheduler;

    public ProfileRepositoryImpl(SecuredDaltavikApi securedApi, UserPreferences session,
                                 Scheduler scheduler) {
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<UserProfile> getCurrentUser() {
        // session.getUserProfile() is read when this method is called, not on subscribe, so
        // subscribeOn does not move that read. A null profile makes Observable.just throw
        // NullPointerException immediately.
        return Observable.just(session.getUserProfile()).subscribeOn(scheduler);
    }

    @Override
    public Observable<ProfileCompletion> getProfileCompletion() {
        return securedApi.getProfileCompletionData()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> updateSchedule(long artistId, Schedule item) {
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode schedules = mapper.createArrayNode();
        ObjectNode scheduleNode = mapper.createObjectNode();
        scheduleNode.put("addressID", item.getAddress().getId());
        // dayIndex is sent as a JSON string, while addressID keeps its numeric type and isDayOff
        // is a boolean.
        scheduleNode.put("dayIndex", String.valueOf(item.getDayIndex()));
        scheduleNode.put("isDayOff", item.isDayOff());
        // Working hours are kept in minutes and sent in seconds
        if (!item.isDayOff()) {
            // For example, getFromTime() 540 gives start 32400 and getToTime() 1020 gives end
            // 61200; on a day off both keys are left out.
            scheduleNode.put("start", TimeUnit.MINUTES.toSeconds(item.getFromTime()));
            scheduleNode.put("end", TimeUnit.MINUTES.toSeconds(item.getToTime()));
        }
        schedules.add(scheduleNode);
        // Only this single schedule entry is sent for artistId.
        return securedApi.setArtistSchedule(artistId, schedules.toString())
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<SalonInfo> getSalonInfo(long salonId) {
        return securedApi.getSalonInfo(salonId).subscribeOn(scheduler);
    }
}
