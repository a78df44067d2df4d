package app.di;

import com.daltavik.core.data.network.DaltavikApi;

import app.core.ApiProviders;
import app.data.UserPreferences;
import app.data.repository.FeedbackRepository;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds a FeedbackRepository through ApiProviders.provideMapRepository from the plain DaltavikApi,
 * the user preferences and a q. Each get() resolves all three providers again.
 */
public final class DaltavikRepositoryFactory2 implements Factory<FeedbackRepository> {
  public final Provider<DaltavikApi> daltavikApiProvider;

  public final Provider<UserPreferences> repositoryProvider;

  public final Provider<q> qProvider;

  public DaltavikRepositoryFactory2(Provider<DaltavikApi> daltavikApiProvider,
      Provider<UserPreferences> repositoryProvider, Provider<q> qProvider) {
    this.daltavikApiProvider = daltavikApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.qProvider = qProvider;
  }

  @Override
  public FeedbackRepository get() {
    return create(daltavikApiProvider, repositoryProvider, qProvider);
  }

  public static FeedbackRepository create(Provider<DaltavikApi> daltavikApiProvider,
      Provider<UserPreferences> repositoryProvider, Provider<q> qProvider) {
    // Resolution order is API, then preferences, then q. If an earlier provider throws, the later
    // ones are never asked.
    return proxyDaltavikRepository(daltavikApiProvider.get(), repositoryProvider.get(), qProvider.get());
  }

  public static FeedbackRepository proxyDaltavikRepository(DaltavikApi daltavikApi,
      UserPreferences repository, q q) {
    FeedbackRepository feedbackRepository = ApiProviders.provideMapRepository(daltavikApi, repository, q);
    b.t.a_2.a_3.a(feedbackRepository, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackRepository;
  }
}
