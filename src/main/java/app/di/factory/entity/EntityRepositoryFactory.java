package app.di.factory.entity;

import app.payments.repository.ExternalAccountDataSource;
import education.data.EducationRepository;
import app.education.repository.payments.PaymentRepositoryImpl;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Takes the same inputs and gives the same output as EntityDataFactory, but is tied to
 * EntityStoreModule. Each get() returns a fresh PaymentRepositoryImpl.
 */
public final class EntityRepositoryFactory implements Factory {
  public final EntityStoreModule module;
  public final Provider<EducationRepository> firstProvider;
  public final Provider<ExternalAccountDataSource> secondProvider;
  public final Provider<q> thirdProvider;

  public EntityRepositoryFactory(EntityStoreModule module, Provider<EducationRepository> firstProvider,
      Provider<ExternalAccountDataSource> secondProvider,
      Provider<q> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    // All three providers are called on every get(), once each and in constructor order.
    EducationRepository educationRepository = firstProvider.get();
    ExternalAccountDataSource accountDataSource = secondProvider.get();
    q scheduler = thirdProvider.get();
    PaymentRepositoryImpl repository =
        new PaymentRepositoryImpl(educationRepository, accountDataSource, scheduler);
    // Checks that the provided value is not null.
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Returned as Object through the raw Factory type, so callers must cast.
    return repository;
  }
}
