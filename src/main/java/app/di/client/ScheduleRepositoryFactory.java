package app.di.client;

import app.data.repository.OnboardingRepository;
import app.profile.overview.ProfileSourceImpl;
import app.payments.repository.PaymentSourceRepository;

/**
 * Provides a new ProfileSourceImpl per call, built from the onboarding and payment-source
 * repositories plus a scheduler.
 */
public final class ScheduleRepositoryFactory implements e.c.b_2 {
    public final ProfileModule module;
    public final g.a.a_2<OnboardingRepository> dataSourceProvider;
    public final g.a.a_2<PaymentSourceRepository> clockProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public ScheduleRepositoryFactory(ProfileModule module, g.a.a_2<OnboardingRepository> dataSourceProvider, g.a.a_2<PaymentSourceRepository> clockProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All three lookups happen before the module check, so they run even when the factory
        // holds a null module.
        OnboardingRepository onboardingRepository = dataSourceProvider.get();
        PaymentSourceRepository paymentSourceRepository = clockProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order follows the ProfileSourceImpl constructor.
        ProfileSourceImpl source = new ProfileSourceImpl(onboardingRepository, paymentSourceRepository, scheduler);
        b.t.a_2.a_3.a(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
