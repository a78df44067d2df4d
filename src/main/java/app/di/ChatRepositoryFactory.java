/*
 * Dagger factory for ChatRepositoryPlaceholder, built by ApiProviders.provideChatRepository from a
 * SecuredDaltavikApi and a Scheduler. The instance method get() and the static provideInstance do
 * the same work: they resolve both providers, then call provideChatRepository, which rejects a
 * null result.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.main.base.data.repository.ChatRepositoryPlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory<ChatRepositoryPlaceholder> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * The Scheduler is handed unchanged to ApiProviders as the dispatcher argument.
   */
  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public ChatRepositoryFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatRepositoryPlaceholder get() {
    // Providers are resolved on each call, with the secured api first.
    return provideChatRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static ChatRepositoryPlaceholder provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideChatRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static ChatRepositoryPlaceholder provideChatRepository(SecuredDaltavikApi securedApi,
      io.reactivex.Scheduler dispatcher) {
    ChatRepositoryPlaceholder repository = ApiProviders.provideChatRepository(securedApi, dispatcher);
    // Throws NullPointerException here rather than letting null reach whatever injects this
    // repository.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
