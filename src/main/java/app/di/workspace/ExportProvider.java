/*
 * Creates an ArtistSchedulePresenterImpl on every get call from a ScheduleSource, a network
 * connection wrapper and a Scheduler, each obtained from an injected Provider. The SettingsModule
 * reference is checked only for null and otherwise unused when building the presenter.
 */
package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.ScheduleSource;
import app.workinghours.artist.ArtistSchedulePresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExportProvider implements Factory {
  public final SettingsModule module;
  public final Provider<ScheduleSource> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public ExportProvider(
      SettingsModule module,
      Provider<ScheduleSource> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Raw Factory means the presenter is returned as Object for the caller to cast.
   */
  @Override
  public Object get() {
    // The three providers are queried before the module check, so their failures come first.
    ScheduleSource data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Every call constructs a separate presenter instance.
    ArtistSchedulePresenterImpl presenter = new ArtistSchedulePresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
