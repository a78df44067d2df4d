/*
 * Constructs a PaymentProfileInteractorImpl on each get() call from a PaymentProfileRepository, a
 * PlacesDataSource and an io.reactivex.Scheduler, fetched in that order. The module is not passed
 * on; it only has to be non-null.
 */
package app.di.providers;

import app.payments.PaymentProfileInteractorImpl;
import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PlacesDataSource;

public final class PaymentProfileFactory implements dagger.internal.Factory {
    public final PaymentProfileActivityModule module;
    public final javax.inject.Provider<PaymentProfileRepository> userProvider;
    /**
     * Supplies the PlacesDataSource, the second constructor argument; the field name does not
     * reflect that type.
     */
    public final javax.inject.Provider<PlacesDataSource> accountProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public PaymentProfileFactory(PaymentProfileActivityModule module, javax.inject.Provider<PaymentProfileRepository> userProvider, javax.inject.Provider<PlacesDataSource> accountProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentProfileRepository user = userProvider.get();
        PlacesDataSource account = accountProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Checked only after the three providers have run, so their side effects occur even when
        // this throws NullPointerException.
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentProfileInteractorImpl interactor = new PaymentProfileInteractorImpl(user, account, session);
        dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
