package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.profile.UserProfile;

import f.a.l_2;

public interface SalonRepository {

    l_2<UserProfile> getCurrentUser();


    l_2<SalonInfo> getSalonInfo(long salonId);


    l_2<ProfileCompletion> getProfileCompletion();


    /**
     * getSalonInfo and updateSchedule take the salon id explicitly rather than deriving it from
     * the current user.
     */
    l_2<EmptyResponse> updateSchedule(long salonId, Schedule schedule);
}
