/*
 * Builds a WorkingHoursPresenterImpl per get call from an ArtistScheduleSource, a network
 * connection wrapper and a Scheduler, each drawn from its own injected Provider. The
 * ReportStoreModule field is never read beyond a null test.
 */
package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.ArtistScheduleSource;
import app.salon.schedule.ui.WorkingHoursPresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReportRepositoryProvider implements Factory {
  public final ReportStoreModule module;
  public final Provider<ArtistScheduleSource> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public ReportRepositoryProvider(
      ReportStoreModule module,
      Provider<ArtistScheduleSource> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * With Factory used raw, the presenter is handed back as Object and needs a cast.
   */
  @Override
  public Object get() {
    // Resolving dependencies before the module test means a provider failure is reported first.
    ArtistScheduleSource data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // A fresh presenter results from every call; none is retained.
    WorkingHoursPresenterImpl presenter = new WorkingHoursPresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
