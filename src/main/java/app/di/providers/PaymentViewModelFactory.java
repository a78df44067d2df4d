package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.payments.PaymentProfileInteractor;
import app.ui.payments.profile.PaymentProfilePresenterImpl;
import app.data.TempImageManager;
import app.data.UserPreferences;

/**
 * Builds the payment profile presenter from nine provider values and makes a new presenter on each
 * get() call.
 */
public final class PaymentViewModelFactory implements e.c.b_2 {
    public final PaymentProfileActivityModule module;
    public final g.a.a_2<PaymentProfileInteractor> profileProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<ErrorValidationHolder> errorHolderProvider;
    public final g.a.a_2<d.n.a.d_2> dialogProvider;
    public final g.a.a_2<PermissionsRationaleResolver> resolverProvider;
    public final g.a.a_2<d.l.a.b_2> eventProvider;
    public final g.a.a_2<TempImageManager> paymentProvider;
    public final g.a.a_2<UserPreferences> statusProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public PaymentViewModelFactory(PaymentProfileActivityModule module, g.a.a_2<PaymentProfileInteractor> profileProvider,
                                   g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<ErrorValidationHolder> errorHolderProvider, g.a.a_2<d.n.a.d_2> dialogProvider,
                                   g.a.a_2<PermissionsRationaleResolver> resolverProvider, g.a.a_2<d.l.a.b_2> eventProvider, g.a.a_2<TempImageManager> paymentProvider,
                                   g.a.a_2<UserPreferences> statusProvider, g.a.a_2<f.a.q> sessionProvider) {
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
        // All nine providers are read in this order before the module check, so each one runs even
        // when a null module then makes the call throw.
        PaymentProfileInteractor profile = profileProvider.get();
        NetworkConnectionWrapper network = networkProvider.get();
        ErrorValidationHolder errorHolder = errorHolderProvider.get();
        d.n.a.d_2 dialog = dialogProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        d.l.a.b_2 event = eventProvider.get();
        // paymentProvider supplies a TempImageManager and statusProvider a UserPreferences; the
        // local names follow the fields, not the types.
        TempImageManager payments = paymentProvider.get();
        UserPreferences status = statusProvider.get();
        f.a.q session = sessionProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional, so their order must match the PaymentProfilePresenterImpl
        // constructor; adding a dependency means changing the field, the constructor and this call
        // together.
        PaymentProfilePresenterImpl presenter = new PaymentProfilePresenterImpl(profile, network, errorHolder, dialog, resolver, event, payments,
                status, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
