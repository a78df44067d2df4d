package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.ScheduleSource;
import app.workinghours.artist.ArtistSchedulePresenterImpl;

import b.t.a_2.a_3;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * shares SettingsModule with SettingsProvider; each get() builds a new
 * ArtistSchedulePresenterImpl, so instances are never reused
 */
public final class ExportProvider implements b_2 {
  public final SettingsModule module;
  public final a_2<ScheduleSource> dataProvider;
  public final a_2<NetworkConnectionWrapper> connectionProvider;
  public final a_2<q> schedulerProvider;

  public ExportProvider(
      SettingsModule module,
      a_2<ScheduleSource> dataProvider,
      a_2<NetworkConnectionWrapper> connectionProvider,
      a_2<q> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // all three dependencies are fetched before the module check, so their lookups run even when
    // module is null
    ScheduleSource data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    q scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    ArtistSchedulePresenterImpl presenter = new ArtistSchedulePresenterImpl(data, connection, scheduler);
    a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
