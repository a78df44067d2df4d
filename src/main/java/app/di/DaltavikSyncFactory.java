/*
 * Supplies a GalleryRepository to Dagger through the static ApiProviders.galleryRepo, fed with the
 * plain and secured Daltavik APIs, UserPreferences and an RxJava Scheduler. get() passes the four
 * stored providers to create, which reads each once in parameter order and calls
 * provideGalleryRepository, the step that rejects null. Because nothing is cached here, every
 * get() reads all four providers and calls galleryRepo anew.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.GalleryRepository;
import app.data.UserPreferences;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#galleryRepo(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}
 */
public final class DaltavikSyncFactory implements Factory<GalleryRepository> {

    public final Provider<DaltavikApi> daltavikApiProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<UserPreferences> settingsProvider;

    /**
     * Supplies the Scheduler, which is the last argument of galleryRepo.
     */
    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikSyncFactory(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.daltavikApiProvider = daltavikApiProvider;
        this.securedApiProvider = securedApiProvider;
        this.settingsProvider = settingsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Dagger's entry point; it simply defers to create with the four stored providers.
     */
    @Override
    public GalleryRepository get() {
        return create(daltavikApiProvider, securedApiProvider, settingsProvider, dependencyProvider);
    }

    public static GalleryRepository create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The providers are read left to right. If one throws, the later ones are not read and
        // galleryRepo is skipped.
        return provideGalleryRepository(daltavikApiProvider.get(),
                securedApiProvider.get(),
                settingsProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#galleryRepo(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}.
     */
    public static GalleryRepository provideGalleryRepository(
            final DaltavikApi api,
            final SecuredDaltavikApi securedApi,
            final UserPreferences preferences,
            final io.reactivex.Scheduler client) {
        GalleryRepository repository = ApiProviders.galleryRepo(api,
                securedApi,
                preferences,
                client);
        // A null GalleryRepository throws NullPointerException with this message, so get() never
        // returns null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
