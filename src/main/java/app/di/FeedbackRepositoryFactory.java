package app.di;

import com.daltavik.core.data.network.DaltavikApi;

import app.core.ApiProviders;
import app.data.UserPreferences;
import app.data.repository.FeedbackRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a FeedbackRepository through ApiProviders.feedbackRepository from the plain DaltavikApi,
 * the user preferences and a Scheduler. Each get() resolves all three providers again.
 */
public final class FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  public final Provider<DaltavikApi> daltavikApiProvider;

  public final Provider<UserPreferences> repositoryProvider;

  public final Provider<Scheduler> schedulerProvider;

  public FeedbackRepositoryFactory(Provider<DaltavikApi> daltavikApiProvider,
      Provider<UserPreferences> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.daltavikApiProvider = daltavikApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedbackRepository get() {
    return create(daltavikApiProvider, repositoryProvider, schedulerProvider);
  }

  public static FeedbackRepository create(Provider<DaltavikApi> daltavikApiProvider,
      Provider<UserPreferences> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    // Resolution order is API, then preferences, then Scheduler. If an earlier provider throws, the later
    // ones are never asked.
    return proxyDaltavikRepository(daltavikApiProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  public static FeedbackRepository proxyDaltavikRepository(DaltavikApi daltavikApi,
      UserPreferences repository, Scheduler scheduler) {
    FeedbackRepository feedbackRepository = ApiProviders.feedbackRepository(daltavikApi, repository, scheduler);
    dagger.internal.Preconditions.checkNotNull(feedbackRepository, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackRepository;
  }
}
