/*
 * Wraps an injected SalonRepository in a new SalonAvailabilityChecker on each get call, with no
 * caching between calls. The ReportModule field serves only as a non-null guard, and the
 * repository is fetched before that guard runs.
 */
package app.di.workspace;

import app.data.repository.SalonRepository;
import app.profile.schedule.SalonAvailabilityChecker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProvider implements Factory {
  public final ReportModule module;
  public final Provider<SalonRepository> dataProvider;

  public ReportProvider(
      ReportModule module,
      Provider<SalonRepository> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  /**
   * Returns Object because Factory is implemented raw; callers cast the result.
   */
  @Override
  public Object get() {
    SalonRepository repository = dataProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    SalonAvailabilityChecker dataSource = new SalonAvailabilityChecker(repository);
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
