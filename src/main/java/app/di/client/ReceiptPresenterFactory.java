/*
 * Produces a CalendarPresenterImpl, not a receipt presenter, from an AvailabilityRepository, a
 * network wrapper and a Scheduler, keyed on TimeSelectionModule. TimeSelectionPresenterFactory
 * builds an AvailabilityRepositoryImpl from the same module type. Each call fetches all three
 * dependencies, null-checks the module, then returns a new presenter.
 */
package app.di.client;

import app.booking.slots.AvailabilityRepository;
import app.client.calendar.CalendarPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class ReceiptPresenterFactory implements dagger.internal.Factory {
    public final TimeSelectionModule module;
    /**
     * profileProvider supplies the AvailabilityRepository.
     */
    public final javax.inject.Provider<AvailabilityRepository> profileProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public ReceiptPresenterFactory(TimeSelectionModule module, javax.inject.Provider<AvailabilityRepository> profileProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        AvailabilityRepository repository = profileProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments are passed in the order repository, wrapper, scheduler, which is how
        // CalendarPresenterImpl takes them.
        CalendarPresenterImpl presenter = new CalendarPresenterImpl(repository, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
