/*
 * Creates a SalonPresenter from a SalonArtistRepository, an event bus, a client profile presenter,
 * a network connection wrapper and a scheduler. Every get() call resolves all five providers once,
 * in argument order, and constructs a new presenter from the results. The TimeSelectionHelper held
 * as module contributes nothing to the presenter and only has to be non-null.
 * ArtistRepositoryFactory in the same package takes the same module type but yields an
 * ArtistRepositoryImpl, while this factory asks its provider for a SalonArtistRepository.
 */
package app.di.core;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.slots.SalonArtistRepository;
import app.core.ClientProfilePresenter;
import app.salon.portianka.SalonPresenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SalonPresenterFactory implements Factory<SalonPresenter> {
    /**
     * Read only by the null check in get(); no member of it is passed along.
     */
    public final TimeSelectionHelper module;

    public final Provider<SalonArtistRepository> salonArtistRepositoryProvider;

    public final Provider<Bus> eventBusProvider;

    public final Provider<ClientProfilePresenter> clientProfilePresenterProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<Scheduler> schedulerProvider;

    public SalonPresenterFactory(TimeSelectionHelper module,
                                 Provider<SalonArtistRepository> salonArtistRepositoryProvider,
                                 Provider<Bus> eventBusProvider,
                                 Provider<ClientProfilePresenter> clientProfilePresenterProvider,
                                 Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                 Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.salonArtistRepositoryProvider = salonArtistRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.clientProfilePresenterProvider = clientProfilePresenterProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SalonPresenter get() {
        // Resolution happens before the module check, so a null module still results in five
        // provider calls.
        SalonArtistRepository salonArtistRepository = salonArtistRepositoryProvider.get();
        Bus eventBus = eventBusProvider.get();
        ClientProfilePresenter clientProfilePresenter = clientProfilePresenterProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        SalonPresenter presenter = new SalonPresenter(salonArtistRepository, eventBus, clientProfilePresenter,
                networkConnection, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
