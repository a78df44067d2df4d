package app.di.session2;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.ui.professional.recommendations2.RecommendationsPresenterImpl;

import b.t.a_2.a_3;

import e.c.b_2;

import f.a.q;

import g.a.a_2;

/**
 * each get() call builds a new RecommendationsPresenterImpl and returns it as Object, so callers
 * never share an instance
 */
public final class AccountProvider implements b_2 {
  public final AccountModule module;
  public final a_2<RecommendationRepository> dataProvider;
  public final a_2<NetworkConnectionWrapper> connectionProvider;
  public final a_2<q> schedulerProvider;

  public AccountProvider(
      AccountModule module,
      a_2<RecommendationRepository> dataProvider,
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
    RecommendationRepository data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    q scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    RecommendationsPresenterImpl presenter = new RecommendationsPresenterImpl(data, connection, scheduler);
    a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
