/*
 * Dagger factory for GroupMembersRepositoryPlaceholder, built by
 * ApiProviders.provideGroupMembersRepository from a SecuredDaltavikApi, UserPreferences and a
 * Scheduler. The constructor only stores the providers. get() and the static provideInstance
 * resolve them in that order and pass the values to provideGroupMembersRepository, which throws
 * rather than return null. GroupRemoteSourceFactory takes the same three inputs for a different
 * type.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.core.ApiProviders;
import app.main.base.data.repository.GroupMembersRepositoryPlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMembersRepositoryFactory implements Factory<GroupMembersRepositoryPlaceholder> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its value is passed on as the sharedPreferences argument.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public GroupMembersRepositoryFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupMembersRepositoryPlaceholder get() {
    // Every call resolves the providers again and calls ApiProviders again, so no result is cached
    // here.
    return provideGroupMembersRepository(securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static GroupMembersRepositoryPlaceholder provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideGroupMembersRepository(securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static GroupMembersRepositoryPlaceholder provideGroupMembersRepository(SecuredDaltavikApi securedApi,
      UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    // No DaltavikApi is involved here; only the secured api is passed on.
    GroupMembersRepositoryPlaceholder repository = ApiProviders.provideGroupMembersRepository(securedApi, sharedPreferences, dispatcher);
    // Throws NullPointerException with this message on a null result.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
