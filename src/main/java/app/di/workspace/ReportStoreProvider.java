/*
 * Creates a new ArtistScheduleRepository around an injected SalonRepository on each get call,
 * keeping no instance between calls. ReportStoreModule is held only so get can reject a null
 * module, which it checks after fetching the repository.
 */
package app.di.workspace;

import app.data.repository.SalonRepository;
import app.profile.schedule.ArtistScheduleRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportStoreProvider implements Factory {
  public final ReportStoreModule module;
  public final Provider<SalonRepository> dataProvider;

  public ReportStoreProvider(
      ReportStoreModule module,
      Provider<SalonRepository> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  /**
   * The raw Factory type makes get return Object; callers cast it.
   */
  @Override
  public Object get() {
    SalonRepository repository = dataProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    ArtistScheduleRepository dataSource = new ArtistScheduleRepository(repository);
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
