/*
 * Builds a ProfileSourceImpl from an OnboardingRepository, a PaymentSourceRepository and a
 * Scheduler. ProfileSource is the type that AppointmentRepositoryFactory feeds into its profile
 * presenter under the same ProfileModule. All three providers are read before the module null
 * check, and each call returns a new instance as Object.
 */
package app.di.client;

import app.data.repository.OnboardingRepository;
import app.profile.overview.ProfileSourceImpl;
import app.payments.repository.PaymentSourceRepository;

public final class ScheduleRepositoryFactory implements dagger.internal.Factory {
    public final ProfileModule module;
    public final javax.inject.Provider<OnboardingRepository> dataSourceProvider;
    /**
     * clockProvider supplies the PaymentSourceRepository and dataSourceProvider the
     * OnboardingRepository; the names do not describe them.
     */
    public final javax.inject.Provider<PaymentSourceRepository> clockProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public ScheduleRepositoryFactory(ProfileModule module, javax.inject.Provider<OnboardingRepository> dataSourceProvider, javax.inject.Provider<PaymentSourceRepository> clockProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        OnboardingRepository onboardingRepository = dataSourceProvider.get();
        PaymentSourceRepository paymentSourceRepository = clockProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The argument order follows the ProfileSourceImpl constructor: onboarding, payment
        // source, scheduler.
        ProfileSourceImpl source = new ProfileSourceImpl(onboardingRepository, paymentSourceRepository, scheduler);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
