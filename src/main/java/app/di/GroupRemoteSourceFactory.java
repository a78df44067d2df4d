/*
 * Dagger factory for GroupRemoteSourcePlaceholder, which ApiProviders.provideGroupRemoteSource
 * builds from a SecuredDaltavikApi, UserPreferences and a Scheduler. get() and the static
 * provideInstance resolve the three providers left to right and call provideGroupRemoteSource.
 * That method passes the values through and rejects a null result. Its inputs match
 * GroupMembersRepositoryFactory, though the two bind different types.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.core.ApiProviders;
import app.main.base.data.repository.GroupRemoteSourcePlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupRemoteSourceFactory implements Factory<GroupRemoteSourcePlaceholder> {
  /**
   * This provider is only stored; it is resolved on each get(), so the factory never holds a
   * SecuredDaltavikApi itself.
   */
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public GroupRemoteSourceFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupRemoteSourcePlaceholder get() {
    return provideGroupRemoteSource(securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static GroupRemoteSourcePlaceholder provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same work as get(), for callers that hold the providers but no factory instance.
    return provideGroupRemoteSource(securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  /**
   * The parameter named api has the type SecuredDaltavikApi, not DaltavikApi.
   */
  public static GroupRemoteSourcePlaceholder provideGroupRemoteSource(SecuredDaltavikApi api,
      UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    GroupRemoteSourcePlaceholder source = ApiProviders.provideGroupRemoteSource(api, sharedPreferences, dispatcher);
    // A null source throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
