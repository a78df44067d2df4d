/*
 * Declares synchronous profile access: reading it, resetting its state, checking completeness and
 * fetching completion details.
 */
package app.account.repository;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.UserProfile;

public interface ProfileSource {

    UserProfile getProfile();

    void refreshProfile();

    boolean isProfileComplete();

    ProfileCompletion getProfileCompletionData();
}
