/*
 * Builds a ProfileSourceImpl for Dagger from an OnboardingRepository, a PaymentSourceRepository
 * and a Scheduler, calling each provider once per get(). The result is not cached, so each call
 * returns a new source.
 */
package app.professional.di;

import app.data.repository.OnboardingRepository;
import app.payments.repository.PaymentSourceRepository;
import app.profile.overview.ProfileSourceImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SyncRequestFactory implements Factory<ProfileSourceImpl> {
  public final SyncModule module;
  public final Provider<OnboardingRepository> apiProvider;
  public final Provider<PaymentSourceRepository> syncStatusProvider;
  public final Provider<Scheduler> schedulerProvider;

  public SyncRequestFactory(SyncModule module, Provider<OnboardingRepository> apiProvider,
      Provider<PaymentSourceRepository> syncStatusProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.syncStatusProvider = syncStatusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are called in argument order: the onboarding repository, then the payment source
   * repository, then the scheduler. An exception from one leaves the rest uncalled and no source
   * is built.
   */
  @Override public ProfileSourceImpl get() {
    ProfileSourceImpl instance =
        new ProfileSourceImpl(apiProvider.get(), syncStatusProvider.get(),
            schedulerProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
