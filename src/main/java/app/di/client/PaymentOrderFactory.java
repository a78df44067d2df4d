package app.di.client;

import analytics.event.AnalyticsDispatcher;
import app.account.repository.ErrorRepository;
import app.business.listing.BusinessListingPresenterImpl;
import app.data.PreferencesStorage;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import f.a.q;
import g.a.a_2;

/**
 * Builds a BusinessListingPresenterImpl for BookingModule on each get() call.
 */
public final class PaymentOrderFactory implements e.c.b_2 {
    public final BookingModule module;
    /**
     * errorRepositoryProvider supplies the ErrorRepository, holderProvider the
     * ErrorValidationHolder, preferencesProvider the PreferencesStorage and appProvider the
     * AnalyticsDispatcher.
     */
    public final a_2<ErrorRepository> errorRepositoryProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    public final a_2<ErrorValidationHolder> holderProvider;
    public final a_2<PreferencesStorage> preferencesProvider;
    public final a_2<AnalyticsDispatcher> appProvider;
    public final a_2<q> schedulerProvider;

    public PaymentOrderFactory(BookingModule module, a_2<ErrorRepository> errorRepositoryProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<ErrorValidationHolder> holderProvider, a_2<PreferencesStorage> preferencesProvider, a_2<AnalyticsDispatcher> appProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.errorRepositoryProvider = errorRepositoryProvider;
        this.wrapperProvider = wrapperProvider;
        this.holderProvider = holderProvider;
        this.preferencesProvider = preferencesProvider;
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        BookingModule module = this.module;
        a_2<ErrorRepository> errorRepositoryProvider = this.errorRepositoryProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<ErrorValidationHolder> holderProvider = this.holderProvider;
        a_2<PreferencesStorage> preferencesProvider = this.preferencesProvider;
        a_2<AnalyticsDispatcher> appProvider = this.appProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        // Fetch order matches the presenter's parameters, and all six fetches run before the
        // module check.
        ErrorRepository errorRepository = errorRepositoryProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        ErrorValidationHolder validationHolder = holderProvider.get();
        PreferencesStorage preferencesStorage = preferencesProvider.get();
        AnalyticsDispatcher analyticsDispatcher = appProvider.get();
        q scheduler = schedulerProvider.get();

        // throw null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Arguments are positional, so keep them in step with the BusinessListingPresenterImpl
        // constructor.
        BusinessListingPresenterImpl provides = new BusinessListingPresenterImpl(errorRepository, networkWrapper, validationHolder, preferencesStorage, analyticsDispatcher, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
