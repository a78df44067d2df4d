/*
 * Builds a PromoBrandsPresenterImpl per get() call from a SalonBrandsSource, a connection wrapper
 * and a scheduler. The three providers are queried in that order, the module is null-checked, and
 * the presenter is returned as Object. Unlike the checkout and list presenters, no event bus is
 * passed.
 */
package app.di.module.network;

import app.salon.remote.SalonBrandsSource;
import promo.brands.PromoBrandsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoSettingsViewModelFactory implements Factory {

    public final PromoSettingsModule module;

    /**
     * Supplies the first presenter argument.
     */
    public final Provider<SalonBrandsSource> salonBrandsSourceProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public PromoSettingsViewModelFactory(PromoSettingsModule module, Provider<SalonBrandsSource> salonBrandsSourceProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.salonBrandsSourceProvider = salonBrandsSourceProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        SalonBrandsSource salonBrandsSource = salonBrandsSourceProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Reached only after all three providers have run, so their side effects happen even when
        // this throws.
        if (module == null) {
            throw new NullPointerException();
        }
        // New presenter each call.
        PromoBrandsPresenterImpl presenter = new PromoBrandsPresenterImpl(salonBrandsSource, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
