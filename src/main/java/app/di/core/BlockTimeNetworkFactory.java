package app.di.core;

import app.booking.slots.TimeBlockRepository;
import app.appointments.artist.DatePresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Creates a new DatePresenterImpl on every get() call; its TimeBlockRepository comes from
 * serviceProvider.
 */
public final class BlockTimeNetworkFactory implements e.c.b_2 {
    public final BlockTimeModule module;

    public final g.a.a_2<TimeBlockRepository> serviceProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public BlockTimeNetworkFactory(
            BlockTimeModule module,
            g.a.a_2<TimeBlockRepository> serviceProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Positional order is repository, connection wrapper, then the schedulerProvider value, as
        // the DatePresenterImpl constructor expects.
        DatePresenterImpl presenter = new DatePresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
