/*
 * Builds a RecommendationsPresenterImpl on each get call from a recommendation repository, a
 * network connection wrapper and an RxJava Scheduler, each taken from its own injected Provider.
 * The module reference is only tested for null and is never read otherwise.
 */
package app.di.session2;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.ui.professional.recommendations2.RecommendationsPresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AccountProvider implements Factory {
  public final AccountModule module;
  public final Provider<RecommendationRepository> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public AccountProvider(
      AccountModule module,
      Provider<RecommendationRepository> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Factory is implemented raw, so get returns Object and callers must cast to the presenter type.
   */
  @Override
  public Object get() {
    // All three dependencies are fetched before the module check, so a failing provider surfaces
    // ahead of the null-module error.
    RecommendationRepository data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    RecommendationsPresenterImpl presenter = new RecommendationsPresenterImpl(data, connection, scheduler);
    // Each call yields a new presenter; no instance is kept between calls.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
