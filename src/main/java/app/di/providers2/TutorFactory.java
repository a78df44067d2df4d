/*
 * NotificationFactory, also under EducationModule, asks for a GooglePlacesRepository as the first
 * argument of PaymentProfilePresenterImpl. The constructor keeps the module and three providers.
 * get() reads each provider once, rejects a null module, then builds the repository.
 */
package app.di.providers2;

import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PlacesDataSource;
import app.education.repository.accounts.GooglePlacesRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new GooglePlacesRepositoryImpl per call from a PaymentProfileRepository, a
 * PlacesDataSource and an io.reactivex.Scheduler
 */
public final class TutorFactory implements Factory {
  public final EducationModule module;

  public final Provider<PaymentProfileRepository> recordProvider;

  public final Provider<PlacesDataSource> profileProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public TutorFactory(
      EducationModule module,
      Provider<PaymentProfileRepository> recordProvider,
      Provider<PlacesDataSource> profileProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.recordProvider = recordProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, so callers cast it to GooglePlacesRepositoryImpl.
   */
  @Override
  public Object get() {
    EducationModule module = this.module;
    PaymentProfileRepository record = recordProvider.get();
    PlacesDataSource profile = profileProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException with no message.
      throw null;
    }
    // The order is PaymentProfileRepository, PlacesDataSource, then Scheduler, matching the field
    // order.
    GooglePlacesRepositoryImpl repository = new GooglePlacesRepositoryImpl(record, profile, session);
    // checkNotNull returns repository, or throws NullPointerException with this message if it is
    // null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
