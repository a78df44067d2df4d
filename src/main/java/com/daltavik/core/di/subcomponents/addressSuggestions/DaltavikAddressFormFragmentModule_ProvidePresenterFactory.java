/*
 * Supplies the address form presenter through DaltavikAddressFormFragmentModule. The constructor
 * and create only store the module and the four providers. get passes them to provideInstance,
 * which reads each provider once and calls proxyProvidePresenter with the values; that method
 * calls the module and rejects a null result. Nothing is cached here, so every get call builds a
 * fresh AddressFormPresenter.
 */
package com.daltavik.core.di.subcomponents.addressSuggestions;

import com.daltavik.core.ui.addressSuggestions.AddressFormContract;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.payments.repository.AddressSource;
import app.payments.repository.PlacesDataSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaltavikAddressFormFragmentModule_ProvidePresenterFactory implements Factory<AddressFormContract.Presenter> {
  public final DaltavikAddressFormFragmentModule module;

  public final Provider<PlacesDataSource> placesRepositoryProvider;

  public final Provider<AddressSource> addressRepositoryProvider;

  public final Provider<ErrorValidationHolder> errorHolderProvider;

  /**
   * Supplies the Scheduler that the presenter receives as its observerScheduler.
   */
  public final Provider<Scheduler> observerSchedulerProvider;

  public DaltavikAddressFormFragmentModule_ProvidePresenterFactory(
      DaltavikAddressFormFragmentModule module,
      Provider<PlacesDataSource> placesRepositoryProvider,
      Provider<AddressSource> addressRepositoryProvider,
      Provider<ErrorValidationHolder> errorHolderProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.module = module;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.errorHolderProvider = errorHolderProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public AddressFormContract.Presenter get() {
    return provideInstance(module, placesRepositoryProvider, addressRepositoryProvider, errorHolderProvider, observerSchedulerProvider);
  }

  /**
   * Does the same as the constructor, and no provider is called until get runs.
   */
  public static DaltavikAddressFormFragmentModule_ProvidePresenterFactory create(
      DaltavikAddressFormFragmentModule module,
      Provider<PlacesDataSource> placesRepositoryProvider,
      Provider<AddressSource> addressRepositoryProvider,
      Provider<ErrorValidationHolder> errorHolderProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new DaltavikAddressFormFragmentModule_ProvidePresenterFactory(module, placesRepositoryProvider, addressRepositoryProvider, errorHolderProvider, observerSchedulerProvider);
  }

  public static AddressFormContract.Presenter provideInstance(
      DaltavikAddressFormFragmentModule module,
      Provider<PlacesDataSource> placesRepositoryProvider,
      Provider<AddressSource> addressRepositoryProvider,
      Provider<ErrorValidationHolder> errorHolderProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Providers are read in parameter order (places, address, error holder, scheduler), so if any
    // provider throws, the module is never called.
    return proxyProvidePresenter(module, placesRepositoryProvider.get(), addressRepositoryProvider.get(), errorHolderProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Public and static, so code that already holds resolved values can call the module without
   * wrapping them in providers.
   */
  public static AddressFormContract.Presenter proxyProvidePresenter(
      DaltavikAddressFormFragmentModule instance, PlacesDataSource placesDataSource,
      AddressSource addressSource, ErrorValidationHolder errorHolder,
      Scheduler observerScheduler) {
    AddressFormContract.Presenter presenter = instance.providePresenter(placesDataSource, addressSource, errorHolder, observerScheduler);
    // Throws NullPointerException with this message if providePresenter returns null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
