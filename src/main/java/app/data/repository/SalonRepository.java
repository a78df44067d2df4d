package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.profile.UserProfile;

import io.reactivex.Observable;

public interface SalonRepository {

    Observable<UserProfile> getCurrentUser();


    Observable<SalonInfo> getSalonInfo(long salonId);


    Observable<ProfileCompletion> getProfileCompletion();


    /**
     * getSalonInfo and updateSchedule take the salon id explicitly rather than deriving it from
     * the current user.
     */
    Observable<EmptyResponse> updateSchedule(long salonId, Schedule schedule);
}
