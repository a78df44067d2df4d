/*
 * Supplies a ProfileSourceImpl wrapping the OnboardingRepository from sourceProvider.
 * MainViewModelFactory, which takes the same MainActivityModule, consumes a ProfileSource; this
 * factory's declared type is the concrete ProfileSourceImpl rather than ProfileSource.
 */
package app.di.client;

import app.account.repository.ProfileSourceImpl;
import app.data.repository.OnboardingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainActivityFactory implements Factory<ProfileSourceImpl> {
    public final MainActivityModule module;
    public final Provider<OnboardingRepository> sourceProvider;

    public MainActivityFactory(MainActivityModule mainActivityModule, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.module = mainActivityModule;
        this.sourceProvider = onboardingRepositoryProvider;
    }

    @Override
    public ProfileSourceImpl get() {
        // One new ProfileSourceImpl per call, with the repository fetched from sourceProvider each
        // time.
        ProfileSourceImpl providesMainSource = new ProfileSourceImpl(this.sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(providesMainSource, "Cannot return null from a non-@Nullable @Provides method");
        return providesMainSource;
    }
}
