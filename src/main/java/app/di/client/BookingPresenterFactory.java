/*
 * Produces a ChangePasswordPresenterImpl from a PasswordRepository, an event Bus, a network
 * wrapper, a validation holder and an RxJava Scheduler, all supplied by providers. PasswordModule
 * is only checked for null and adds no arguments. Each get() resolves all five providers first,
 * then constructs a new presenter and returns it as Object.
 */
package app.di.client;

import app.account.repository.PasswordRepository;
import app.ui.password.ChangePasswordPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

public final class BookingPresenterFactory implements dagger.internal.Factory {
    public final PasswordModule module;
    /**
     * bookingProvider yields the PasswordRepository and resourceProvider yields the Bus; the names
     * do not describe those types.
     */
    public final javax.inject.Provider<PasswordRepository> bookingProvider;
    public final javax.inject.Provider<com.squareup.otto.Bus> resourceProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<ErrorValidationHolder> holderProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public BookingPresenterFactory(PasswordModule module, javax.inject.Provider<PasswordRepository> bookingProvider, javax.inject.Provider<com.squareup.otto.Bus> resourceProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<ErrorValidationHolder> holderProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
        this.resourceProvider = resourceProvider;
        this.wrapperProvider = wrapperProvider;
        this.holderProvider = holderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        PasswordRepository repository = bookingProvider.get();
        com.squareup.otto.Bus bus = resourceProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        ErrorValidationHolder holder = holderProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        // This point is reached only after all five providers have been called, so their side
        // effects happen even when it throws.
        if (module == null) {
            throw new NullPointerException();
        }
        ChangePasswordPresenterImpl presenter = new ChangePasswordPresenterImpl(repository, bus, wrapper, holder, scheduler);
        // Throws NullPointerException with this message if the presenter is null; otherwise it
        // returns the same reference.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
