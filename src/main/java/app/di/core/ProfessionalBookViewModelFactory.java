/*
 * Creates a BookingSlotLoader from a ProfileSalonDataSource, a TimelineRepository and the
 * AppointmentParcel stored in ProfessionalBookModule.
 */
package app.di.core;

import app.data.repository.ProfileSalonDataSource;
import app.data.repository.TimelineRepository;
import app.booking.slots.BookingSlotLoader;

public final class ProfessionalBookViewModelFactory implements dagger.internal.Factory {
    public final ProfessionalBookModule module;

    public final javax.inject.Provider<ProfileSalonDataSource> serviceProvider;

    /**
     * Supplies the TimelineRepository, the second constructor argument.
     */
    public final javax.inject.Provider<TimelineRepository> sessionProvider;

    public ProfessionalBookViewModelFactory(
            ProfessionalBookModule module,
            javax.inject.Provider<ProfileSalonDataSource> serviceProvider,
            javax.inject.Provider<TimelineRepository> sessionProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ProfileSalonDataSource service = serviceProvider.get();
        TimelineRepository session = sessionProvider.get();
        // Unlike ProfessionalBookDialogFactory, which dereferences the parcel for its confirmed
        // field, this passes the whole parcel, so a null parcel is handed through rather than
        // throwing here.
        BookingSlotLoader loader = new BookingSlotLoader(service, session, module.repository);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
