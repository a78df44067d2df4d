package app.di.client;

import app.domain.repository.ProfileRepository;
import app.profile.edit.ProfileEditPresenterImpl;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import app.data.TempImageManager;

/**
 * Builds a new ProfileEditPresenterImpl per call from eight provided dependencies.
 * EssentialsModule is only checked for null and supplies no value itself.
 */
public final class EssentialsViewModelFactory implements e.c.b_2 {
    public final EssentialsModule module;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    /**
     * Supplies app.domain.repository.ProfileRepository, a different type from the
     * app.data.repository one that EssentialsPresenterFactory consumes.
     */
    public final g.a.a_2<ProfileRepository> settingsProvider;
    public final g.a.a_2<d.n.a.d_2> apiProvider;
    public final g.a.a_2<PermissionsRationaleResolver> resolverProvider;
    public final g.a.a_2<d.l.a.b_2> bookingProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;
    public final g.a.a_2<ErrorValidationHolder> holderProvider;
    public final g.a.a_2<TempImageManager> rulesProvider;

    public EssentialsViewModelFactory(EssentialsModule module, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<ProfileRepository> settingsProvider, g.a.a_2<d.n.a.d_2> apiProvider, g.a.a_2<PermissionsRationaleResolver> resolverProvider, g.a.a_2<d.l.a.b_2> bookingProvider, g.a.a_2<f.a.q> schedulerProvider, g.a.a_2<ErrorValidationHolder> holderProvider, g.a.a_2<TempImageManager> rulesProvider) {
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
        // Lookups follow the presenter's argument order and come before the module check, so all
        // eight providers are invoked even when module is null.
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        ProfileRepository repository = settingsProvider.get();
        d.n.a.d_2 permissions = apiProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        d.l.a.b_2 bus = bookingProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        ErrorValidationHolder holder = holderProvider.get();
        TempImageManager imageManager = rulesProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order must match the ProfileEditPresenterImpl constructor exactly.
        ProfileEditPresenterImpl presenter = new ProfileEditPresenterImpl(wrapper, repository, permissions, resolver, bus, scheduler, holder, imageManager);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
