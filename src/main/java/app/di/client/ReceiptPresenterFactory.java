package app.di.client;

import app.account.repository.AvailabilityRepository;
import app.client.calendar.CalendarPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Supplies a new CalendarPresenterImpl per call from an AvailabilityRepository, the network
 * wrapper and a scheduler. The module's presenterHost is not used here.
 */
public final class ReceiptPresenterFactory implements e.c.b_2 {
    public final TimeSelectionModule module;
    public final g.a.a_2<AvailabilityRepository> profileProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public ReceiptPresenterFactory(TimeSelectionModule module, g.a.a_2<AvailabilityRepository> profileProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // These lookups precede the module check, so they run even if module is null.
        AvailabilityRepository repository = profileProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        CalendarPresenterImpl presenter = new CalendarPresenterImpl(repository, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
