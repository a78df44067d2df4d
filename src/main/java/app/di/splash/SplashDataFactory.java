/*
 * Dagger factory that supplies an AppointmentsSource as a new AppointmentsSourceImpl on every get
 * call. It fetches a user-profile repository, a legal-document repository and a scheduler from
 * their providers. The module is held only to be checked for null, and none of its methods are
 * called.
 */
package app.di.splash;

import app.appointments.source.AppointmentsSource;
import app.appointments.source.AppointmentsSourceImpl;
import app.data.repository.LegalDocumentRepository;
import app.data.repository.UserProfileRepository;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SplashDataFactory implements Factory<AppointmentsSource> {
  public final SplashActivityModule module;

  public final Provider<UserProfileRepository> dataProvider;

  public final Provider<LegalDocumentRepository> prefsProvider;

  public final Provider<Scheduler> schedulerProvider;

  public SplashDataFactory(
      SplashActivityModule module,
      Provider<UserProfileRepository> dataProvider,
      Provider<LegalDocumentRepository> prefsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppointmentsSource get() {
    UserProfileRepository profileRepository = dataProvider.get();
    LegalDocumentRepository legalRepository = prefsProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // The providers are resolved before this check, so their get calls still happen when a null
    // module makes this throw.
    if (module == null) {
      throw new NullPointerException();
    }
    AppointmentsSourceImpl source =
        new AppointmentsSourceImpl(profileRepository, legalRepository, scheduler);
    // Enforces Dagger's non-null contract for provided values.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
