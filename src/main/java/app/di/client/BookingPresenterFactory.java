package app.di.client;

import app.account.repository.PasswordRepository;
import app.ui.password.ChangePasswordPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

/**
 * Each get() returns a fresh ChangePasswordPresenterImpl built from five provided dependencies.
 * The PasswordModule supplies no value and only has to be non-null.
 */
public final class BookingPresenterFactory implements e.c.b_2 {
    public final PasswordModule module;
    public final g.a.a_2<PasswordRepository> bookingProvider;
    public final g.a.a_2<d.l.a.b_2> resourceProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<ErrorValidationHolder> holderProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public BookingPresenterFactory(PasswordModule module, g.a.a_2<PasswordRepository> bookingProvider, g.a.a_2<d.l.a.b_2> resourceProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<ErrorValidationHolder> holderProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
        this.resourceProvider = resourceProvider;
        this.wrapperProvider = wrapperProvider;
        this.holderProvider = holderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Providers are read in constructor-argument order and before the module check, so a null
        // module still triggers all five lookups first.
        PasswordRepository repository = bookingProvider.get();
        d.l.a.b_2 bus = resourceProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        ErrorValidationHolder holder = holderProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order must match the ChangePasswordPresenterImpl constructor: repository, bus,
        // wrapper, holder, scheduler.
        ChangePasswordPresenterImpl presenter = new ChangePasswordPresenterImpl(repository, bus, wrapper, holder, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
