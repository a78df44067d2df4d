/*
 * Wraps the app.data.repository ProfileRepository in a new app.account.repository
 * ProfileRepositoryImpl, so the two same-named repository types are bridged here. The
 * EssentialsModule is only required to be non-null.
 */
package app.di.client;

import app.data.repository.ProfileRepository;
import app.account.repository.ProfileRepositoryImpl;

public final class EssentialsPresenterFactory implements dagger.internal.Factory {
    public final EssentialsModule module;
    public final javax.inject.Provider<ProfileRepository> settingsProvider;

    public EssentialsPresenterFactory(EssentialsModule module, javax.inject.Provider<ProfileRepository> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // settingsProvider supplies the data-layer repository that becomes the constructor
        // argument.
        ProfileRepository profileRepository = settingsProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ProfileRepositoryImpl repository = new ProfileRepositoryImpl(profileRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
