/*
 * Produces a new CardRepositoryImpl from a single CardDataSource on each get() call, after
 * rejecting a null ProfileModule with a NullPointerException. ScheduleFactory, also tied to
 * ProfileModule, asks for a CardRepository for its CardEntryPresenterImpl.
 */
package app.di.providers2;

import app.payments.repository.CardDataSource;
import app.education.repository.accounts.CardRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressFactory implements Factory {
  public final ProfileModule module;

  public final Provider<CardDataSource> recordProvider;

  public ProgressFactory(ProfileModule module, Provider<CardDataSource> recordProvider) {
    this.module = module;
    this.recordProvider = recordProvider;
  }

  /**
   * Returns Object, so callers cast it to CardRepositoryImpl.
   */
  @Override
  public Object get() {
    ProfileModule module = this.module;
    CardDataSource record = recordProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    CardRepositoryImpl repository = new CardRepositoryImpl(record);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
