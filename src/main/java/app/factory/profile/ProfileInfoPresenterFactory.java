/*
 * Dagger factory under ProfileInfoModule that builds a new SalonNameFormPresenterImpl on each get
 * call from five providers. LocationValidatorFactory makes the same presenter type from the same
 * five input types under ProfileRepositoryModule. A change to that constructor therefore touches
 * both factories.
 */
package app.factory.profile;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.professional.profile.AddressInteractor;
import app.ui.salon.address.form.SalonNameFormPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class ProfileInfoPresenterFactory
    implements Factory {
  public final ProfileInfoModule module;

  /**
   * Supplies the AddressInteractor, the presenter's first argument.
   */
  public final javax.inject.Provider<AddressInteractor> nameProvider;

  /**
   * Supplies the Otto Bus, passed second.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> interactorProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  /**
   * Supplies the ErrorValidationHolder, passed fourth.
   */
  public final javax.inject.Provider<ErrorValidationHolder> holderProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ProfileInfoPresenterFactory(
      ProfileInfoModule module,
      javax.inject.Provider<AddressInteractor> nameProvider,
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

  /**
   * Provider order must match the constructor: AddressInteractor, Bus,
   * NetworkConnectionWrapper, ErrorValidationHolder, Scheduler.
   */
  @Override
  public Object get() {
    // Java evaluates the provider calls left to right as the argument list is built, so a provider
    // that throws prevents the presenter from being created.
    SalonNameFormPresenterImpl presenter =
        new SalonNameFormPresenterImpl(
            nameProvider.get(),
            interactorProvider.get(),
            wrapperProvider.get(),
            holderProvider.get(),
            schedulerProvider.get());
    // checkNotNull throws NullPointerException with this message only for null and otherwise
    // returns the presenter.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
