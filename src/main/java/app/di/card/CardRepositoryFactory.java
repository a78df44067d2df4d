/*
 * Builds a CardExpiryPresenterImpl on each get() call from three providers: card operations, a
 * network connection wrapper and an RxJava Scheduler. The providers are read in
 * constructor-argument order, then the module is null-checked, then the presenter is built.
 * Nothing is cached here, so every call returns a fresh presenter.
 */
package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.checkout.validation.CardOperations;
import app.ui.cardexpiry.CardExpiryPresenterImpl;

public final class CardRepositoryFactory implements dagger.internal.Factory {
  public final EditCardModule module;

  public final javax.inject.Provider<CardOperations> cardOperationsProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public CardRepositoryFactory(
      EditCardModule module,
      javax.inject.Provider<CardOperations> cardOperationsProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.cardOperationsProvider = cardOperationsProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CardOperations cardOperations = cardOperationsProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    // The variable is named mainScheduler, but it holds whatever Scheduler the injected provider
    // supplies; it becomes the presenter's third argument.
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CardExpiryPresenterImpl presenter =
        new CardExpiryPresenterImpl(cardOperations, networkWrapper, mainScheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
