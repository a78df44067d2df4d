/*
 * Declares loading the current user profile, checking for a cached login, and syncing catalog
 * data.
 */
package app.data.repository;

import com.daltavik.core.entities.profile.UserProfile;

import io.reactivex.Observable;

public interface UserProfileRepository {
    Observable<UserProfile> getCurrentUserProfile();

    boolean hasCachedProfile();

    Observable<Boolean> syncCatalog();

}
