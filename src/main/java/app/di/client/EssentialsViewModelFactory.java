/*
 * Assembles a ProfileEditPresenterImpl from eight provided collaborators: a network wrapper, the
 * account ProfileRepository, RxPermissions, a permission rationale resolver, an event Bus, a
 * Scheduler, a validation holder and a temp image manager. In this package, RxPermissions and
 * PermissionsRationaleResolver are also built from the EssentialsModule activity, by ApiModule and
 * PermissionsResolverFactory. The module itself supplies no argument; get() only rejects a null
 * one. Every call re-reads each provider and returns a new presenter as Object.
 */
package app.di.client;

import app.account.repository.ProfileRepository;
import app.profile.edit.ProfileEditPresenterImpl;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import app.data.TempImageManager;

public final class EssentialsViewModelFactory implements dagger.internal.Factory {
    public final EssentialsModule module;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    /**
     * settingsProvider yields the app.account.repository ProfileRepository, not the
     * app.data.repository type that EssentialsPresenterFactory uses.
     */
    public final javax.inject.Provider<ProfileRepository> settingsProvider;
    /**
     * apiProvider supplies RxPermissions, bookingProvider the Bus and rulesProvider the
     * TempImageManager; go by the generic types, not the names.
     */
    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> apiProvider;
    public final javax.inject.Provider<PermissionsRationaleResolver> resolverProvider;
    public final javax.inject.Provider<com.squareup.otto.Bus> bookingProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;
    public final javax.inject.Provider<ErrorValidationHolder> holderProvider;
    public final javax.inject.Provider<TempImageManager> rulesProvider;

    public EssentialsViewModelFactory(EssentialsModule module, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<ProfileRepository> settingsProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> apiProvider, javax.inject.Provider<PermissionsRationaleResolver> resolverProvider, javax.inject.Provider<com.squareup.otto.Bus> bookingProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider, javax.inject.Provider<ErrorValidationHolder> holderProvider, javax.inject.Provider<TempImageManager> rulesProvider) {
        this.module = module;
        this.wrapperProvider = wrapperProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.resolverProvider = resolverProvider;
        this.bookingProvider = bookingProvider;
        this.schedulerProvider = schedulerProvider;
        this.holderProvider = holderProvider;
        this.rulesProvider = rulesProvider;
    }

    @Override
    public Object get() {
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        ProfileRepository repository = settingsProvider.get();
        com.tbruyelle.rxpermissions2.RxPermissions permissions = apiProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        com.squareup.otto.Bus bus = bookingProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        ErrorValidationHolder holder = holderProvider.get();
        TempImageManager imageManager = rulesProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments keep the same order in which the providers were declared and read, and
        // ProfileEditPresenterImpl takes them by position.
        ProfileEditPresenterImpl presenter = new ProfileEditPresenterImpl(wrapper, repository, permissions, resolver, bus, scheduler, holder, imageManager);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
