/*
 * Implements ProfileSource by passing every call to OnboardingRepository with no state of its own.
 * Whether the profile is complete is answered by the onboarding state.
 */
package app.account.repository;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.UserProfile;

import app.data.repository.OnboardingRepository;

public class ProfileSourceImpl implements ProfileSource {

    public OnboardingRepository repository;

    public ProfileSourceImpl(OnboardingRepository repository) {
        this.repository = repository;
    }

    @Override
    public UserProfile getProfile() {
        return repository.getUserProfile();
    }

    @Override
    public void refreshProfile() {
        // Refreshing clears the stored onboarding state rather than reloading the profile.
        repository.clearOnboardingState();
    }

    @Override
    public boolean isProfileComplete() {
        return repository.isOnboardingComplete();
    }

    @Override
    public ProfileCompletion getProfileCompletionData() {
        return repository.getProfileCompletion();
    }
}
