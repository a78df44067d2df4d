/*
 * Builds the booking data source for the client booking screen. Each get() call pulls a
 * SalonDataSource and a PaymentSourceRepository from their providers and combines them with the
 * BookingData held by ClientBookModule into a new BookingSourceImpl. The module must already hold
 * its BookingData, because the repository field is read on every call.
 */
package app.di.client;

import app.data.repository.SalonDataSource;
import app.payments.repository.PaymentSourceRepository;
import app.presenters.booking.BookingSourceImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookFactory implements dagger.internal.Factory {
    public final ClientBookModule module;
    public final Provider<SalonDataSource> salonDataSourceProvider;
    public final Provider<PaymentSourceRepository> sourceRepositoryProvider;

    public BookFactory(ClientBookModule module, Provider<SalonDataSource> salonDataSourceProvider, Provider<PaymentSourceRepository> sourceRepositoryProvider) {
        this.module = module;
        this.salonDataSourceProvider = salonDataSourceProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
    }

    /**
     * There is no explicit null check on the module here. A null module surfaces as a
     * NullPointerException when module.repository is read, after both providers have already been
     * called.
     */
    @Override
    public Object get() {
        ClientBookModule module = this.module;
        Provider<SalonDataSource> salonDataSourceProvider = this.salonDataSourceProvider;
        Provider<PaymentSourceRepository> sourceRepositoryProvider = this.sourceRepositoryProvider;

        SalonDataSource salonDataSource = salonDataSourceProvider.get();
        PaymentSourceRepository sourceRepository = sourceRepositoryProvider.get();

        BookingSourceImpl provides = new BookingSourceImpl(salonDataSource, sourceRepository, module.repository);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
