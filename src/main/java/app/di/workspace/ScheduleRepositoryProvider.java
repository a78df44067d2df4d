package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.SlotChecker;
import app.salon.artistschedule.ui.ArtistWorkingHoursPresenterImpl;

import b.t.a_2.a_3;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * shares ScheduleModule with ScheduleStoreProvider; each get() builds a new
 * ArtistWorkingHoursPresenterImpl, so instances are never reused
 */
public final class ScheduleRepositoryProvider implements b_2 {
  public final ScheduleModule module;
  public final a_2<SlotChecker> dataProvider;
  public final a_2<NetworkConnectionWrapper> connectionProvider;
  public final a_2<q> schedulerProvider;

  public ScheduleRepositoryProvider(
      ScheduleModule module,
      a_2<SlotChecker> dataProvider,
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
    SlotChecker data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    q scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    ArtistWorkingHoursPresenterImpl presenter = new ArtistWorkingHoursPresenterImpl(data, connection, scheduler);
    a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
