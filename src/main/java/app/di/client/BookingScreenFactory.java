package app.di.client;

import analytics.event.AnalyticsDispatcher;
import app.appointments.booking.BookAppointmentPresenter;
import app.data.TempImageManager;
import app.presenters.booking.BookingSource;
import b.t.a_2.a_3;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import d.l.a.b_2;
import d.n.a.d_2;
import f.a.q;
import g.a.a_2;

/**
 * Builds a BookAppointmentPresenter on each get() call from eight injected dependencies and the
 * module's BookingData.
 */
public final class BookingScreenFactory implements e.c.b_2 {
    public final ClientBookModule module;
    public final a_2<b_2> eventBusProvider;
    public final a_2<BookingSource> bookingSourceProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    /**
     * requesterProvider yields the d_2 instance and appProvider the AnalyticsDispatcher. The
     * presenter takes them fourth and seventh.
     */
    public final a_2<d_2> requesterProvider;
    public final a_2<PermissionsRationaleResolver> resolverProvider;
    public final a_2<q> schedulerProvider;
    public final a_2<AnalyticsDispatcher> appProvider;
    public final a_2<TempImageManager> imageManagerProvider;

    public BookingScreenFactory(ClientBookModule module, a_2<b_2> eventBusProvider, a_2<BookingSource> bookingSourceProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<d_2> requesterProvider, a_2<PermissionsRationaleResolver> resolverProvider, a_2<q> schedulerProvider, a_2<AnalyticsDispatcher> appProvider, a_2<TempImageManager> imageManagerProvider) {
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

    @Override
    public Object get() {
        ClientBookModule module = this.module;
        a_2<b_2> eventBusProvider = this.eventBusProvider;
        a_2<BookingSource> bookingSourceProvider = this.bookingSourceProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<d_2> requesterProvider = this.requesterProvider;
        a_2<PermissionsRationaleResolver> resolverProvider = this.resolverProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;
        a_2<AnalyticsDispatcher> appProvider = this.appProvider;
        a_2<TempImageManager> imageManagerProvider = this.imageManagerProvider;

        // All eight dependencies are fetched before the module check, so their get() calls run
        // even when the check fails.
        b_2 eventBus = eventBusProvider.get();
        BookingSource bookingSource = bookingSourceProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        d_2 requester = requesterProvider.get();
        PermissionsRationaleResolver rationaleResolver = resolverProvider.get();
        q scheduler = schedulerProvider.get();
        AnalyticsDispatcher analyticsDispatcher = appProvider.get();
        TempImageManager tempImageManager = imageManagerProvider.get();

        // throw null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        // confirmed is read from module.repository on every get() call, and a null repository
        // field raises a NullPointerException here. Arguments are positional.
        BookAppointmentPresenter provides = new BookAppointmentPresenter(eventBus, bookingSource, networkWrapper, requester, rationaleResolver, scheduler, analyticsDispatcher, tempImageManager, module.repository.confirmed);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
