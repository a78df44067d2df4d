/*
 * Builds a PaymentRepositoryImpl on each get() call from an EducationRepository, an
 * ExternalAccountDataSource and a Scheduler, each pulled from its own Provider at call time. The
 * constructor only stores the module and the three providers. Nothing is resolved until get()
 * runs, and no instance is cached between calls.
 */
package app.di.factory.entity;

import app.payments.repository.ExternalAccountDataSource;
import education.data.EducationRepository;
import app.education.repository.payments.PaymentRepositoryImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EntityDataFactory implements Factory {
  public final EntityModule module;
  public final Provider<EducationRepository> firstProvider;
  public final Provider<ExternalAccountDataSource> secondProvider;
  public final Provider<Scheduler> thirdProvider;

  public EntityDataFactory(EntityModule module, Provider<EducationRepository> firstProvider,
      Provider<ExternalAccountDataSource> secondProvider,
      Provider<Scheduler> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    // Each provider is read once per call, in declaration order. Whether the values are shared or
    // fresh is up to the provider.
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
