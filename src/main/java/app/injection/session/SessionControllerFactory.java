/*
 * Creates a new AddAddressPresenterImpl on each get() call from a RecommendationRepository, a
 * NetworkConnectionWrapper, an ErrorValidationHolder and a Scheduler; SessionModule only has to be
 * non-null. get() reads each provider once in constructor-parameter order, checks the module, then
 * builds and returns the presenter as Object, so no instance is reused across calls.
 */
package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.checkout.shipping.address.AddAddressPresenterImpl;
import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds an {@link AddAddressPresenterImpl} for {@link SessionModule}.
 */
public final class SessionControllerFactory implements Factory {
  public final SessionModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<ErrorValidationHolder> errorProvider;
  public final Provider<Scheduler> authProvider;

  /**
   * The repository provider comes before the network provider here, reversing the field
   * declarations. All four Provider types differ, so the compiler rejects swapped arguments.
   */
  public SessionControllerFactory(SessionModule module,
                                  Provider<RecommendationRepository> configProvider,
                                  Provider<NetworkConnectionWrapper> networkProvider,
                                  Provider<ErrorValidationHolder> errorProvider,
                                  Provider<Scheduler> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.errorProvider = errorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    RecommendationRepository repository = configProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    ErrorValidationHolder errorHolder = errorProvider.get();
    // The module check runs only after all four providers have been read, so a null module still
    // costs one get() on each of them.
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Arguments must follow the constructor order: repository, network, error holder, then the Scheduler
    // instance.
    AddAddressPresenterImpl presenter = new AddAddressPresenterImpl(repository, network, errorHolder, scheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
