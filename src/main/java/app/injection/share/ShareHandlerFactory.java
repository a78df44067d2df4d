package app.injection.share;

import app.data.repository.OnboardingRepository;
import app.payments.repository.PaymentSourceRepository;
import app.profile.overview.ProfileSourceImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ProfileSourceImpl} for {@link ShareAppModule}.
 */
public final class ShareHandlerFactory implements Factory {
  /**
   * Checked for null in get() and never passed to the built object.
   */
  public final ShareAppModule module;
  public final Provider<OnboardingRepository> configProvider;
  public final Provider<PaymentSourceRepository> dataProvider;
  public final Provider<Scheduler> requestProvider;

  /**
   * Parameter order is module, onboarding repository, payment source repository, then the Scheduler
   * provider.
   */
  public ShareHandlerFactory(ShareAppModule module,
                             Provider<OnboardingRepository> configProvider,
                             Provider<PaymentSourceRepository> dataProvider,
                             Provider<Scheduler> requestProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * Builds a new ProfileSourceImpl on every call.
   */
  @Override
  public Object get() {
    // Providers are resolved before the module check.
    OnboardingRepository repository = configProvider.get();
    PaymentSourceRepository data = dataProvider.get();
    Scheduler scheduler = requestProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Arguments follow the constructor order shown: repository, data, then the Scheduler instance.
    ProfileSourceImpl source = new ProfileSourceImpl(repository, data, scheduler);
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
