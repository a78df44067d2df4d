package app.di.client;

import app.data.repository.SalonDataSource;
import app.payments.repository.PaymentSourceRepository;
import app.presenters.booking.BookingSourceImpl;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds a BookingSourceImpl per get() call and hands it the module's BookingData.
 */
public final class BookFactory implements e.c.b_2 {
    public final ClientBookModule module;
    public final a_2<SalonDataSource> salonDataSourceProvider;
    public final a_2<PaymentSourceRepository> sourceRepositoryProvider;

    public BookFactory(ClientBookModule module, a_2<SalonDataSource> salonDataSourceProvider, a_2<PaymentSourceRepository> sourceRepositoryProvider) {
        this.module = module;
        this.salonDataSourceProvider = salonDataSourceProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
    }

    @Override
    public Object get() {
        ClientBookModule module = this.module;
        a_2<SalonDataSource> salonDataSourceProvider = this.salonDataSourceProvider;
        a_2<PaymentSourceRepository> sourceRepositoryProvider = this.sourceRepositoryProvider;

        SalonDataSource salonDataSource = salonDataSourceProvider.get();
        PaymentSourceRepository sourceRepository = sourceRepositoryProvider.get();

        // There is no separate null check on the module. A null module raises a
        // NullPointerException here, after both dependencies are fetched.
        BookingSourceImpl provides = new BookingSourceImpl(salonDataSource, sourceRepository, module.repository);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
