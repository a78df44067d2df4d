package app.di.core;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.SalonArtistRepository;
import app.core.ClientProfilePresenter;
import app.salon.portianka.SalonPresenter;

import d.l.a.b_2;

import e.c.Factory;

import f.a.q;

import g.a.Provider;

/**
 * Builds a new SalonPresenter on every get() from five provided dependencies and keeps no instance
 * between calls.
 */
public final class SalonPresenterFactory implements Factory<SalonPresenter> {
    public final TimeSelectionHelper module;

    public final Provider<SalonArtistRepository> salonArtistRepositoryProvider;

    public final Provider<b_2> eventBusProvider;

    public final Provider<ClientProfilePresenter> clientProfilePresenterProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<q> schedulerProvider;

    public SalonPresenterFactory(TimeSelectionHelper module,
                                 Provider<SalonArtistRepository> salonArtistRepositoryProvider,
                                 Provider<b_2> eventBusProvider,
                                 Provider<ClientProfilePresenter> clientProfilePresenterProvider,
                                 Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                 Provider<q> schedulerProvider) {
        this.module = module;
        this.salonArtistRepositoryProvider = salonArtistRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.clientProfilePresenterProvider = clientProfilePresenterProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SalonPresenter get() {
        // All five providers run first, in this order, before the module check. A null module
        // therefore throws a message-less NullPointerException only after every dependency has
        // been created.
        SalonArtistRepository salonArtistRepository = salonArtistRepositoryProvider.get();
        b_2 eventBus = eventBusProvider.get();
        ClientProfilePresenter clientProfilePresenter = clientProfilePresenterProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Arguments follow the SalonPresenter constructor's parameter order.
        SalonPresenter presenter = new SalonPresenter(salonArtistRepository, eventBus, clientProfilePresenter,
                networkConnection, scheduler);
        // not-null check on the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
