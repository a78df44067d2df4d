/*
 * Dagger factory under LocationModule that builds a new FreelancerAddressFormPresenter on each get
 * call from a ProfileInteractor, an Otto Bus, a NetworkConnectionWrapper, an ErrorValidationHolder
 * and a Scheduler. ProfileNameRouterFactory, also under LocationModule, builds
 * ProfileInteractorImpl objects.
 */
package app.factory.profile;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.freelancer.address.FreelancerAddressFormPresenter;
import app.professional.profile.ProfileInteractor;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class ProfileLocationFactory
    implements Factory {
  public final LocationModule module;

  /**
   * Supplies the ProfileInteractor, the presenter's first argument.
   */
  public final javax.inject.Provider<ProfileInteractor> nameProvider;

  /**
   * Supplies the Otto Bus, the second argument.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> interactorProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<ErrorValidationHolder> holderProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ProfileLocationFactory(
      LocationModule module,
      javax.inject.Provider<ProfileInteractor> nameProvider,
      javax.inject.Provider<com.squareup.otto.Bus> interactorProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<ErrorValidationHolder> holderProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.interactorProvider = interactorProvider;
    this.wrapperProvider = wrapperProvider;
    this.holderProvider = holderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Provider calls are evaluated left to right, in the same order as the constructor parameters,
    // and each is made once per get.
    FreelancerAddressFormPresenter presenter =
        new FreelancerAddressFormPresenter(
            nameProvider.get(),
            interactorProvider.get(),
            wrapperProvider.get(),
            holderProvider.get(),
            schedulerProvider.get());
    // checkNotNull passes a non-null presenter through and throws NullPointerException with this
    // message for null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
