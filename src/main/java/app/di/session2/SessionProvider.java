/*
 * Produces an OrdersPresenterImpl per get call, passing it a recommendation repository, a network
 * connection wrapper and a Scheduler, each resolved through its own injected Provider. The
 * SessionModule field acts solely as a non-null guard and contributes nothing to the built
 * presenter.
 */
package app.di.session2;

import app.data.repository.RecommendationRepository;
import app.ui.professional.recommendations.orders.OrdersPresenterImpl;

import dagger.internal.Preconditions;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionProvider implements Factory {
  public final SessionModule module;
  public final Provider<RecommendationRepository> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public SessionProvider(
      SessionModule module,
      Provider<RecommendationRepository> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Because Factory is used without a type argument, the presenter comes back as Object.
   */
  @Override
  public Object get() {
    // Dependencies are resolved first, so any provider error is raised before the module null
    // check runs.
    RecommendationRepository data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // A new presenter is built on every call; nothing here caches it.
    OrdersPresenterImpl presenter = new OrdersPresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
