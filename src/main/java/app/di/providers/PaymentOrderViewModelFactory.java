/*
 * Assembles PaymentOrderPresenterImpl from seven providers: the order repository, an event bus,
 * user preferences, the network wrapper, an RxPermissions permission requester, a rationale
 * resolver and a scheduler. Each get() reads every provider once in field order, checks the
 * module, then passes the values to the presenter constructor in that same order and returns a new
 * presenter. In this package, PaymentOrderDialogFactory and PaymentOrderResolverFactory build the
 * RxPermissions and PermissionsRationaleResolver types from the same PaymentOrderModule activity.
 */
package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.PaymentOrderRepository;
import d.d.a.i.m.payment.PaymentOrderPresenterImpl;
import app.data.UserPreferences;

public final class PaymentOrderViewModelFactory implements dagger.internal.Factory {
    public final PaymentOrderModule module;
    public final javax.inject.Provider<PaymentOrderRepository> orderProvider;
    /**
     * dialogProvider supplies a com.squareup.otto.Bus and dialogHelperProvider a com.tbruyelle.rxpermissions2.RxPermissions; go by the types,
     * not the names.
     */
    public final javax.inject.Provider<com.squareup.otto.Bus> dialogProvider;
    /**
     * Supplies UserPreferences, which is passed third to the presenter.
     */
    public final javax.inject.Provider<UserPreferences> statusProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogHelperProvider;
    /**
     * Yields a PermissionsRationaleResolver, the type PaymentOrderResolverFactory builds from the
     * module's activity and stored preferences.
     */
    public final javax.inject.Provider<PermissionsRationaleResolver> resolverProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public PaymentOrderViewModelFactory(PaymentOrderModule module, javax.inject.Provider<PaymentOrderRepository> orderProvider,
                                        javax.inject.Provider<com.squareup.otto.Bus> dialogProvider, javax.inject.Provider<UserPreferences> statusProvider, javax.inject.Provider<NetworkConnectionWrapper> networkProvider,
                                        javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogHelperProvider, javax.inject.Provider<PermissionsRationaleResolver> resolverProvider,
                                        javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.orderProvider = orderProvider;
        this.dialogProvider = dialogProvider;
        this.statusProvider = statusProvider;
        this.networkProvider = networkProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.resolverProvider = resolverProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentOrderRepository order = orderProvider.get();
        com.squareup.otto.Bus dialog = dialogProvider.get();
        UserPreferences status = statusProvider.get();
        NetworkConnectionWrapper network = networkProvider.get();
        com.tbruyelle.rxpermissions2.RxPermissions dialogHelper = dialogHelperProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Reached after all seven provider calls, so a null module throws NullPointerException
        // only once every dependency has been created or fetched.
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentOrderPresenterImpl presenter = new PaymentOrderPresenterImpl(order, dialog, status, network, dialogHelper, resolver,
                session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
