/*
 * Assembles PaymentProfilePresenterImpl from nine providers: the payment profile interactor,
 * network wrapper, ErrorValidationHolder, RxPermissions, PermissionsRationaleResolver, event bus,
 * TempImageManager, UserPreferences and scheduler. Each get() call reads every provider once in
 * that order, checks the module, then passes the nine values to the presenter constructor in the
 * same order and returns the new presenter. In this package, PaymentProfileFactory builds a
 * PaymentProfileInteractorImpl, and PaymentDialogFactory and PermissionsResolverFactory build
 * RxPermissions and the resolver from the same PaymentProfileActivityModule activity.
 */
package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.payments.PaymentProfileInteractor;
import app.ui.payments.profile.PaymentProfilePresenterImpl;
import app.data.TempImageManager;
import app.data.UserPreferences;

public final class PaymentViewModelFactory implements dagger.internal.Factory {
    public final PaymentProfileActivityModule module;
    public final javax.inject.Provider<PaymentProfileInteractor> profileProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    /**
     * Provides the ErrorValidationHolder that is passed third to the presenter.
     */
    public final javax.inject.Provider<ErrorValidationHolder> errorHolderProvider;
    /**
     * Supplies RxPermissions, not a dialog; the field name does not match its type.
     */
    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogProvider;
    public final javax.inject.Provider<PermissionsRationaleResolver> resolverProvider;
    public final javax.inject.Provider<com.squareup.otto.Bus> eventProvider;
    /**
     * Supplies a TempImageManager, which is stored locally as payments and passed seventh; neither
     * name reflects the type.
     */
    public final javax.inject.Provider<TempImageManager> paymentProvider;
    public final javax.inject.Provider<UserPreferences> statusProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public PaymentViewModelFactory(PaymentProfileActivityModule module, javax.inject.Provider<PaymentProfileInteractor> profileProvider,
                                   javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<ErrorValidationHolder> errorHolderProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogProvider,
                                   javax.inject.Provider<PermissionsRationaleResolver> resolverProvider, javax.inject.Provider<com.squareup.otto.Bus> eventProvider, javax.inject.Provider<TempImageManager> paymentProvider,
                                   javax.inject.Provider<UserPreferences> statusProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.networkProvider = networkProvider;
        this.errorHolderProvider = errorHolderProvider;
        this.dialogProvider = dialogProvider;
        this.resolverProvider = resolverProvider;
        this.eventProvider = eventProvider;
        this.paymentProvider = paymentProvider;
        this.statusProvider = statusProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentProfileInteractor profile = profileProvider.get();
        NetworkConnectionWrapper network = networkProvider.get();
        ErrorValidationHolder errorHolder = errorHolderProvider.get();
        com.tbruyelle.rxpermissions2.RxPermissions dialog = dialogProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        com.squareup.otto.Bus event = eventProvider.get();
        TempImageManager payments = paymentProvider.get();
        UserPreferences status = statusProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Reached only after all nine provider calls, so a null module throws NullPointerException
        // after every dependency has already been obtained.
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentProfilePresenterImpl presenter = new PaymentProfilePresenterImpl(profile, network, errorHolder, dialog, resolver, event, payments,
                status, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
