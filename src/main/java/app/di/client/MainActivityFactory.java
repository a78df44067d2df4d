package app.di.client;

import app.account.repository.ProfileSourceImpl;
import app.data.repository.OnboardingRepository;
import e.c.Factory;
import g.a.Provider;

public final class MainActivityFactory implements Factory<ProfileSourceImpl> {
    public final MainActivityModule module;
    public final Provider<OnboardingRepository> sourceProvider;

    public MainActivityFactory(MainActivityModule mainActivityModule, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.module = mainActivityModule;
        this.sourceProvider = onboardingRepositoryProvider;
    }

    /**
     * Each call wraps the current OnboardingRepository in a new ProfileSourceImpl, so no instance
     * is shared between calls here.
     */
    @Override
    public ProfileSourceImpl get() {
        ProfileSourceImpl providesMainSource = new ProfileSourceImpl(this.sourceProvider.get());
        b.t.a_2.a_3.a(providesMainSource, "Cannot return null from a non-@Nullable @Provides method");
        return providesMainSource;
    }
}
