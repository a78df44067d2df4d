/*
 * Dagger factory under ProfileRepositoryModule that builds a SalonNameFormPresenterImpl from an
 * AddressInteractor, an Otto Bus, a NetworkConnectionWrapper, an ErrorValidationHolder and a
 * Scheduler. ProfileInfoPresenterFactory builds the same presenter type from the same five input
 * types under ProfileInfoModule. Any change to the presenter's constructor therefore has to be
 * mirrored in both factories.
 */
package app.factory.profile;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.professional.profile.AddressInteractor;
import app.ui.salon.address.form.SalonNameFormPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class LocationValidatorFactory
    implements Factory {
  public final ProfileRepositoryModule module;

  /**
   * Supplies the AddressInteractor passed first, while ProfileNameFactory in this package builds
   * AddressInteractorImpl objects under the same module.
   */
  public final javax.inject.Provider<AddressInteractor> locationProvider;

  /**
   * Supplies the Otto Bus, the second argument.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> interactorProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  /**
   * Supplies the ErrorValidationHolder, the fourth argument.
   */
  public final javax.inject.Provider<ErrorValidationHolder> holderProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public LocationValidatorFactory(
      ProfileRepositoryModule module,
      javax.inject.Provider<AddressInteractor> locationProvider,
      javax.inject.Provider<com.squareup.otto.Bus> interactorProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<ErrorValidationHolder> holderProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.interactorProvider = interactorProvider;
    this.wrapperProvider = wrapperProvider;
    this.holderProvider = holderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves providers in constructor order: AddressInteractor, Bus,
   * NetworkConnectionWrapper, ErrorValidationHolder, Scheduler. It returns a new presenter on every call.
   */
  @Override
  public Object get() {
    SalonNameFormPresenterImpl presenter =
        new SalonNameFormPresenterImpl(
            locationProvider.get(),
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
