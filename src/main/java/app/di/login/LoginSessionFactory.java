package app.di.login;

import analytics.event.AnalyticsDispatcher;
import app.auth.gateway.AuthGateway;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.login.LoginPresenterImpl;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import d.l.a.b_2;
import f.a.q;
import g.a.a_2;

/**
 * Builds a new LoginPresenterImpl from ten injected dependencies on every get() call.
 */
public final class LoginSessionFactory implements e.c.b_2 {
    public final LoginModule module;
    public final a_2<b_2> appProvider;
    public final a_2<AuthGateway> repositoryProvider;
    public final a_2<ClientProfilePresenter> paymentProvider;
    public final a_2<UserPreferences> sessionProvider;
    public final a_2<ErrorValidationHolder> validationProvider;
    public final a_2<NetworkConnectionWrapper> networkProvider;
    /**
     * The field names do not match what they hold. preferencesProvider yields the
     * AnalyticsDispatcher, ratingProvider the KeystoreCipher, tokenProvider the
     * PreferencesStorage, paymentProvider the ClientProfilePresenter and sessionProvider the
     * UserPreferences.
     */
    public final a_2<AnalyticsDispatcher> preferencesProvider;
    public final a_2<KeystoreCipher> ratingProvider;
    public final a_2<PreferencesStorage> tokenProvider;
    public final a_2<q> schedulerProvider;

    public LoginSessionFactory(LoginModule module, a_2<b_2> appProvider, a_2<AuthGateway> repositoryProvider, a_2<ClientProfilePresenter> paymentProvider, a_2<UserPreferences> sessionProvider, a_2<ErrorValidationHolder> validationProvider, a_2<NetworkConnectionWrapper> networkProvider, a_2<AnalyticsDispatcher> preferencesProvider, a_2<KeystoreCipher> ratingProvider, a_2<PreferencesStorage> tokenProvider, a_2<q> schedulerProvider) {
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

    @Override
    public Object get() {
        LoginModule module = this.module;
        a_2<b_2> appProvider = this.appProvider;
        a_2<AuthGateway> repositoryProvider = this.repositoryProvider;
        a_2<ClientProfilePresenter> paymentProvider = this.paymentProvider;
        a_2<UserPreferences> sessionProvider = this.sessionProvider;
        a_2<ErrorValidationHolder> validationProvider = this.validationProvider;
        a_2<NetworkConnectionWrapper> networkProvider = this.networkProvider;
        a_2<AnalyticsDispatcher> preferencesProvider = this.preferencesProvider;
        a_2<KeystoreCipher> ratingProvider = this.ratingProvider;
        a_2<PreferencesStorage> tokenProvider = this.tokenProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        // Dependencies are fetched in constructor order, and every one is obtained before the
        // module check below.
        b_2 eventBus = appProvider.get();
        AuthGateway authGateway = repositoryProvider.get();
        ClientProfilePresenter profilePresenter = paymentProvider.get();
        UserPreferences userPreferences = sessionProvider.get();
        ErrorValidationHolder validationHolder = validationProvider.get();
        NetworkConnectionWrapper networkWrapper = networkProvider.get();
        AnalyticsDispatcher analyticsDispatcher = preferencesProvider.get();
        KeystoreCipher keystoreCipher = ratingProvider.get();
        PreferencesStorage preferencesStorage = tokenProvider.get();
        q scheduler = schedulerProvider.get();


        // throw null raises a NullPointerException, so a null module fails only after all ten
        // get() calls have run.
        if (module == null) {
            throw null;
        }
        // Arguments are positional, so keep this order in step with the LoginPresenterImpl
        // constructor.
        LoginPresenterImpl provides = new LoginPresenterImpl(eventBus, authGateway, profilePresenter, userPreferences, validationHolder, networkWrapper, analyticsDispatcher, keystoreCipher, preferencesStorage, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
