package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.SalonRepository;
import app.workinghours.ProfileRoutingPresenterImpl;

import b.t.a_2.a_3;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * each get() call builds a new ProfileRoutingPresenterImpl and returns it as Object, so callers
 * never share an instance
 */
public final class WorkingHoursProvider implements b_2 {
  public final WorkingHoursModule module;
  public final a_2<SalonRepository> dataProvider;
  public final a_2<NetworkConnectionWrapper> connectionProvider;
  public final a_2<q> schedulerProvider;

  public WorkingHoursProvider(
      WorkingHoursModule module,
      a_2<SalonRepository> dataProvider,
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
    SalonRepository data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    q scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    ProfileRoutingPresenterImpl presenter = new ProfileRoutingPresenterImpl(data, connection, scheduler);
    a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
