/*
 * Builds the flat string map of user properties that analytics trackers receive, from the stored
 * login state, the user profile and an optional professional profile. A logged-out user yields an
 * empty map. A logged-in user always gets userID, role and is_professional, plus state, zip,
 * gender and pro_public_available only when their sources are present.
 */
package analytics.profile;

import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.ProfileAddress;
import com.daltavik.core.entities.profile.UserProfile;

import app.data.UserPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The data source of user properties for analytics backends.
 */
public class ProfileUserPropertiesSource implements UserPropertiesSource {

    public UserPreferences profileHolder;

    public ProfileUserPropertiesSource(UserPreferences profileHolder) {
        this.profileHolder = profileHolder;
    }

    @Override
    public Map<String, String> getUserProperties() {
        Map<String, String> userInfo;

        if (profileHolder.isLoggedIn()) {
            userInfo = new HashMap<>();
            UserProfile profile = profileHolder.getUserProfile();
            userInfo.put("userID", String.valueOf(profile.getId()));

            String role;
            // Raw type codes map to role names; any unlisted code, such as 0 or 8, falls through
            // to client.
            switch (profile.getRawUserType()) {
                case 3:
                    role = "artist";
                    break;
                case 2:
                    role = "freelancer";
                    break;
                case 7:
                    role = "salon_owner";
                    break;
                case 1:
                    role = "salon_admin";
                    break;
                case 6:
                    role = "salon_artist";
                    break;
                case 4:
                    role = "admin";
                    break;
                case 5:
                    role = "guest";
                    break;
                default:
                    role = "client";
            }
            userInfo.put("role", role);

            ProfileAddress clientAddress = profile.getAddress();
            if (clientAddress != null) {
                userInfo.put("state", clientAddress.getState());
                userInfo.put("zip", clientAddress.getZip());
            }

            if (profile.getGender() != null) {
                userInfo.put("gender", profile.getGender().getGenderName());
            }

            userInfo.put("is_professional", String.valueOf(profile.isProfessional()));

            ProfessionalProfile proProfile = profileHolder.getProfessionalProfile();
            if (proProfile != null) {
                // Stored as the text true only when getPublicAvailable returns exactly 1; 0 or 2
                // both give false.
                userInfo.put("pro_public_available", String.valueOf(proProfile.getPublicAvailable() == 1));
            }
        } else {
            // The shared immutable empty map goes to trackers, so they apply no properties and
            // must not add to it.
            userInfo = Collections.emptyMap();
        }
        return userInfo;
    }
}
