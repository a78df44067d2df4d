/*
 * Dagger factory for SuggestionRemoteSourcePlaceholder, built by
 * ApiProviders.provideSuggestionRemoteSource from a DaltavikApi, a SecuredDaltavikApi,
 * UserPreferences and a Scheduler. The constructor only keeps the four providers. get() and the
 * static provideInstance resolve them in that order and call provideSuggestionRemoteSource, which
 * rejects a null result. Its parameter list matches AuthRepositoryFactory and
 * ProfileRepositoryFactory.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.core.ApiProviders;
import app.main.base.data.repository.SuggestionRemoteSourcePlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestionRemoteSourceFactory implements Factory<SuggestionRemoteSourcePlaceholder> {
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its value is passed to the module method as the sharedPreferences argument.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public SuggestionRemoteSourceFactory(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SuggestionRemoteSourcePlaceholder get() {
    // Resolves all four providers afresh on every call, because the factory keeps no instance.
    return provideSuggestionRemoteSource(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionRemoteSourcePlaceholder provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same as get() but static, for code that holds the providers directly.
    return provideSuggestionRemoteSource(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionRemoteSourcePlaceholder provideSuggestionRemoteSource(DaltavikApi api,
      SecuredDaltavikApi securedApi, UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    SuggestionRemoteSourcePlaceholder source = ApiProviders.provideSuggestionRemoteSource(api, securedApi, sharedPreferences, dispatcher);
    // Throws NullPointerException with this message when the module returns null.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
