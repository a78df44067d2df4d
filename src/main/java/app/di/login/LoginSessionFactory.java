/*
 * Assembles the login presenter from ten dependencies. On each get() call it resolves every
 * provider in the order the LoginPresenterImpl constructor expects and passes the results
 * positionally. Each field is typed by what it supplies, and those types, not the field names,
 * line the fields up with the constructor's parameters. LoginModule shares its type with
 * LoginFactory, which builds an AuthGatewayImpl; here the module is only checked for null.
 */
package app.di.login;

import analytics.event.AnalyticsDispatcher;
import app.auth.gateway.AuthGateway;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.login.LoginPresenterImpl;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.squareup.otto.Bus;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LoginSessionFactory implements dagger.internal.Factory {
    public final LoginModule module;
    public final Provider<Bus> appProvider;
    /**
     * repositoryProvider yields the AuthGateway, the second argument. paymentProvider yields the
     * ClientProfilePresenter, the third, and sessionProvider the UserPreferences, the fourth.
     */
    public final Provider<AuthGateway> repositoryProvider;
    public final Provider<ClientProfilePresenter> paymentProvider;
    public final Provider<UserPreferences> sessionProvider;
    public final Provider<ErrorValidationHolder> validationProvider;
    public final Provider<NetworkConnectionWrapper> networkProvider;
    /**
     * preferencesProvider yields the AnalyticsDispatcher, ratingProvider the KeystoreCipher and
     * tokenProvider the PreferencesStorage; they fill the seventh, eighth and ninth parameters.
     */
    public final Provider<AnalyticsDispatcher> preferencesProvider;
    public final Provider<KeystoreCipher> ratingProvider;
    public final Provider<PreferencesStorage> tokenProvider;
    public final Provider<Scheduler> schedulerProvider;

    public LoginSessionFactory(LoginModule module, Provider<Bus> appProvider, Provider<AuthGateway> repositoryProvider, Provider<ClientProfilePresenter> paymentProvider, Provider<UserPreferences> sessionProvider, Provider<ErrorValidationHolder> validationProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<AnalyticsDispatcher> preferencesProvider, Provider<KeystoreCipher> ratingProvider, Provider<PreferencesStorage> tokenProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.paymentProvider = paymentProvider;
        this.sessionProvider = sessionProvider;
        this.validationProvider = validationProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.ratingProvider = ratingProvider;
        this.tokenProvider = tokenProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * No value is cached. All ten providers are queried again on every call, so the presenter's
     * dependencies are shared across calls only if their providers return shared instances.
     */
    @Override
    public Object get() {
        LoginModule module = this.module;
        Provider<Bus> appProvider = this.appProvider;
        Provider<AuthGateway> repositoryProvider = this.repositoryProvider;
        Provider<ClientProfilePresenter> paymentProvider = this.paymentProvider;
        Provider<UserPreferences> sessionProvider = this.sessionProvider;
        Provider<ErrorValidationHolder> validationProvider = this.validationProvider;
        Provider<NetworkConnectionWrapper> networkProvider = this.networkProvider;
        Provider<AnalyticsDispatcher> preferencesProvider = this.preferencesProvider;
        Provider<KeystoreCipher> ratingProvider = this.ratingProvider;
        Provider<PreferencesStorage> tokenProvider = this.tokenProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        // The locals are named for the types they hold, which maps the provider field names onto
        // the presenter's parameter order.
        Bus eventBus = appProvider.get();
        AuthGateway authGateway = repositoryProvider.get();
        ClientProfilePresenter profilePresenter = paymentProvider.get();
        UserPreferences userPreferences = sessionProvider.get();
        ErrorValidationHolder validationHolder = validationProvider.get();
        NetworkConnectionWrapper networkWrapper = networkProvider.get();
        AnalyticsDispatcher analyticsDispatcher = preferencesProvider.get();
        KeystoreCipher keystoreCipher = ratingProvider.get();
        PreferencesStorage preferencesStorage = tokenProvider.get();
        Scheduler scheduler = schedulerProvider.get();


        // Every provider has already run at this point, so a null module throws a
        // NullPointerException after ten lookups rather than before them.
        if (module == null) {
            throw null;
        }
        LoginPresenterImpl provides = new LoginPresenterImpl(eventBus, authGateway, profilePresenter, userPreferences, validationHolder, networkWrapper, analyticsDispatcher, keystoreCipher, preferencesStorage, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
