package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.checkout.validation.CardOperations;
import app.ui.cardexpiry.CardExpiryPresenterImpl;

/**
 * Shares EditCardModule with EditCardFactory but builds a CardExpiryPresenterImpl, a new one on
 * every get() call.
 */
public final class CardRepositoryFactory implements e.c.b_2 {
  public final EditCardModule module;

  public final g.a.a_2<CardOperations> cardOperationsProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public CardRepositoryFactory(
      EditCardModule module,
      g.a.a_2<CardOperations> cardOperationsProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.cardOperationsProvider = cardOperationsProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before the module check, so a null module throws
    // NullPointerException only after they run.
    CardOperations cardOperations = cardOperationsProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    f.a.q mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CardExpiryPresenterImpl presenter =
        new CardExpiryPresenterImpl(cardOperations, networkWrapper, mainScheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
