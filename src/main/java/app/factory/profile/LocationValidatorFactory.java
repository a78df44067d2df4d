package app.factory.profile;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.professional.profile.AddressInteractor;
import app.ui.salon.address.form.SalonNameFormPresenterImpl;

import dagger.internal.Factory;
import f.a.q;

/**
 * Builds a SalonNameFormPresenterImpl exactly as ProfileInfoPresenterFactory does, and only the
 * module type differs. Keep both in step when that constructor changes.
 */
public final class LocationValidatorFactory
    implements Factory {
  public final ProfileRepositoryModule module;

  public final javax.inject.Provider<AddressInteractor> locationProvider;

  public final javax.inject.Provider<d.l.a.b_2> interactorProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<ErrorValidationHolder> holderProvider;

  public final javax.inject.Provider<q> schedulerProvider;

  public LocationValidatorFactory(
      ProfileRepositoryModule module,
      javax.inject.Provider<AddressInteractor> locationProvider,
      javax.inject.Provider<d.l.a.b_2> interactorProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<ErrorValidationHolder> holderProvider,
      javax.inject.Provider<q> schedulerProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.interactorProvider = interactorProvider;
    this.wrapperProvider = wrapperProvider;
    this.holderProvider = holderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves providers in constructor order: AddressInteractor, d.l.a.b_2,
   * NetworkConnectionWrapper, ErrorValidationHolder, q. It returns a new presenter on every call.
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
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
