/*
 * Builds a PaymentRepositoryImpl on each get() from an EducationRepository, an
 * ExternalAccountDataSource and a Scheduler. This is the same wiring as EntityDataFactory, but
 * tied to EntityStoreModule instead of EntityModule. Providers are stored at construction, and
 * each is read once per get() call in declaration order. No result is kept between calls.
 */
package app.di.factory.entity;

import app.payments.repository.ExternalAccountDataSource;
import education.data.EducationRepository;
import app.education.repository.payments.PaymentRepositoryImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EntityRepositoryFactory implements Factory {
  public final EntityStoreModule module;
  public final Provider<EducationRepository> firstProvider;
  public final Provider<ExternalAccountDataSource> secondProvider;
  public final Provider<Scheduler> thirdProvider;

  public EntityRepositoryFactory(EntityStoreModule module, Provider<EducationRepository> firstProvider,
      Provider<ExternalAccountDataSource> secondProvider,
      Provider<Scheduler> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Raw Factory means get() is typed Object, so callers cast to PaymentRepositoryImpl or one of
   * its supertypes.
   */
  @Override
  public Object get() {
    EducationRepository educationRepository = firstProvider.get();
    ExternalAccountDataSource accountDataSource = secondProvider.get();
    Scheduler scheduler = thirdProvider.get();
    PaymentRepositoryImpl repository =
        new PaymentRepositoryImpl(educationRepository, accountDataSource, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
