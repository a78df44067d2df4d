/*
 * Creates the appointment booking presenter. Each get() call resolves eight providers and passes
 * their values, in constructor order, to a new BookAppointmentPresenter, together with the
 * confirmed value taken from the module's BookingData. ClientBookModule is also the module type
 * read by BookFactory and PermissionsFactory, so the BookingData it was built with is what this
 * presenter receives. A null module is only detected after every provider has been called.
 */
package app.di.client;

import analytics.event.AnalyticsDispatcher;
import app.appointments.booking.BookAppointmentPresenter;
import app.data.TempImageManager;
import app.presenters.booking.BookingSource;
import dagger.internal.Preconditions;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class BookingScreenFactory implements dagger.internal.Factory {
    /**
     * Read only in get(), for module.repository.confirmed; it must carry non-null BookingData or
     * that read throws.
     */
    public final ClientBookModule module;
    public final Provider<Bus> eventBusProvider;
    public final Provider<BookingSource> bookingSourceProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    /**
     * requesterProvider yields the RxPermissions instance and appProvider the AnalyticsDispatcher. The
     * presenter takes them fourth and seventh.
     */
    public final Provider<RxPermissions> requesterProvider;
    public final Provider<PermissionsRationaleResolver> resolverProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<AnalyticsDispatcher> appProvider;
    public final Provider<TempImageManager> imageManagerProvider;

    public BookingScreenFactory(ClientBookModule module, Provider<Bus> eventBusProvider, Provider<BookingSource> bookingSourceProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<RxPermissions> requesterProvider, Provider<PermissionsRationaleResolver> resolverProvider, Provider<Scheduler> schedulerProvider, Provider<AnalyticsDispatcher> appProvider, Provider<TempImageManager> imageManagerProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.bookingSourceProvider = bookingSourceProvider;
        this.wrapperProvider = wrapperProvider;
        this.requesterProvider = requesterProvider;
        this.resolverProvider = resolverProvider;
        this.schedulerProvider = schedulerProvider;
        this.appProvider = appProvider;
        this.imageManagerProvider = imageManagerProvider;
    }

    /**
     * Nothing is cached between calls. Each call queries all eight providers again and constructs
     * a fresh presenter, so whether dependencies are shared depends only on the providers.
     */
    @Override
    public Object get() {
        ClientBookModule module = this.module;
        Provider<Bus> eventBusProvider = this.eventBusProvider;
        Provider<BookingSource> bookingSourceProvider = this.bookingSourceProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<RxPermissions> requesterProvider = this.requesterProvider;
        Provider<PermissionsRationaleResolver> resolverProvider = this.resolverProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;
        Provider<AnalyticsDispatcher> appProvider = this.appProvider;
        Provider<TempImageManager> imageManagerProvider = this.imageManagerProvider;

        // Providers are resolved in the same order as the presenter's parameters, before the
        // module check below.
        Bus eventBus = eventBusProvider.get();
        BookingSource bookingSource = bookingSourceProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        RxPermissions requester = requesterProvider.get();
        PermissionsRationaleResolver rationaleResolver = resolverProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        AnalyticsDispatcher analyticsDispatcher = appProvider.get();
        TempImageManager tempImageManager = imageManagerProvider.get();

        // Throwing null raises a NullPointerException, so a null module fails here rather than at
        // module.repository.
        if (module == null) {
            throw null;
        }
        // The ninth argument comes from the module, not from a provider: it is the confirmed field
        // of the BookingData passed to ClientBookModule's constructor.
        BookAppointmentPresenter provides = new BookAppointmentPresenter(eventBus, bookingSource, networkWrapper, requester, rationaleResolver, scheduler, analyticsDispatcher, tempImageManager, module.repository.confirmed);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
