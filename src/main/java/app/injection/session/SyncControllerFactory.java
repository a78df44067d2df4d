/*
 * Creates a new ShippingAddressListPresenterImpl on each get() call from five providers;
 * SyncModule only has to be non-null. get() reads the RecommendationRepository,
 * PaymentSourceRepository, UserPreferences, NetworkConnectionWrapper and Scheduler once each in
 * that order. It then checks the module, passes the values in that same order to the constructor
 * and returns the presenter as Object.
 */
package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.checkout.shipping.ShippingAddressListPresenterImpl;
import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.payments.repository.PaymentSourceRepository;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ShippingAddressListPresenterImpl} for {@link SyncModule}.
 */
public final class SyncControllerFactory implements Factory {
  public final SyncModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<UserPreferences> storeProvider;
  public final Provider<Scheduler> authProvider;
  /**
   * clockProvider supplies the PaymentSourceRepository that becomes the presenter's second
   * constructor argument.
   */
  public final Provider<PaymentSourceRepository> clockProvider;

  /**
   * Parameters follow the order in which get() reads and forwards the values, not the field
   * declaration order. Each Provider type is distinct, so a swap fails to compile.
   */
  public SyncControllerFactory(SyncModule module,
                               Provider<RecommendationRepository> configProvider,
                               Provider<PaymentSourceRepository> clockProvider,
                               Provider<UserPreferences> storeProvider,
                               Provider<NetworkConnectionWrapper> networkProvider,
                               Provider<Scheduler> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    RecommendationRepository repository = configProvider.get();
    PaymentSourceRepository clock = clockProvider.get();
    UserPreferences store = storeProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, payment source repository, store, network, then the Scheduler
    // instance.
    ShippingAddressListPresenterImpl presenter =
        new ShippingAddressListPresenterImpl(repository, clock, store, network, scheduler);
    // Dagger's checkNotNull throws a NullPointerException with this message on null, and otherwise
    // returns its argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
