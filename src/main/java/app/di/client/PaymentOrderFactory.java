/*
 * Builds a BusinessListingPresenterImpl from six provided dependencies: the error repository,
 * network wrapper, validation holder, preferences storage, analytics dispatcher and scheduler. It
 * uses BookingModule, the same module type as BookingFactory, which produces an
 * ErrorRepositoryImpl. The module holds nothing and is only checked for null. Each get() call
 * resolves all six providers and constructs a fresh presenter.
 */
package app.di.client;

import analytics.event.AnalyticsDispatcher;
import app.account.repository.ErrorRepository;
import app.business.listing.BusinessListingPresenterImpl;
import app.data.PreferencesStorage;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PaymentOrderFactory implements dagger.internal.Factory {
    public final BookingModule module;
    public final Provider<ErrorRepository> errorRepositoryProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    public final Provider<ErrorValidationHolder> holderProvider;
    public final Provider<PreferencesStorage> preferencesProvider;
    /**
     * appProvider yields the AnalyticsDispatcher, which is passed fifth to the presenter.
     */
    public final Provider<AnalyticsDispatcher> appProvider;
    public final Provider<Scheduler> schedulerProvider;

    public PaymentOrderFactory(BookingModule module, Provider<ErrorRepository> errorRepositoryProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<ErrorValidationHolder> holderProvider, Provider<PreferencesStorage> preferencesProvider, Provider<AnalyticsDispatcher> appProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.errorRepositoryProvider = errorRepositoryProvider;
        this.wrapperProvider = wrapperProvider;
        this.holderProvider = holderProvider;
        this.preferencesProvider = preferencesProvider;
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The six providers are queried in field order, which is also the presenter's parameter order,
     * before the module null check.
     */
    @Override
    public Object get() {
        BookingModule module = this.module;
        Provider<ErrorRepository> errorRepositoryProvider = this.errorRepositoryProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<ErrorValidationHolder> holderProvider = this.holderProvider;
        Provider<PreferencesStorage> preferencesProvider = this.preferencesProvider;
        Provider<AnalyticsDispatcher> appProvider = this.appProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        ErrorRepository errorRepository = errorRepositoryProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        ErrorValidationHolder validationHolder = holderProvider.get();
        PreferencesStorage preferencesStorage = preferencesProvider.get();
        AnalyticsDispatcher analyticsDispatcher = appProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        // A null module raises a NullPointerException here, after every provider has already been
        // called.
        if (module == null) {
            throw null;
        }
        // BookingModule's constructor discards its BusinessListingFragment, so nothing from the
        // fragment reaches this presenter through the module.
        BusinessListingPresenterImpl provides = new BusinessListingPresenterImpl(errorRepository, networkWrapper, validationHolder, preferencesStorage, analyticsDispatcher, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
