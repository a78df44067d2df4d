/*
 * Supplies the on-location form presenter through OnLocationFormFragmentModule. get hands the
 * stored module and the two providers to provideInstance, which reads the address source and the
 * scheduler and passes them to proxyProvidePresenter; that method calls the module and rejects a
 * null presenter. No instance is kept, so each get yields a new presenter.
 */
package com.daltavik.core.di.subcomponents.addressSuggestions;

import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormContract;

import app.payments.repository.AddressSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OnLocationFormFragmentModule_ProvidePresenterFactory implements Factory<OnLocationFormContract.Presenter> {
  public final OnLocationFormFragmentModule module;

  public final Provider<AddressSource> addressRepositoryProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public OnLocationFormFragmentModule_ProvidePresenterFactory(
      OnLocationFormFragmentModule module,
      Provider<AddressSource> addressRepositoryProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.module = module;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public OnLocationFormContract.Presenter get() {
    return provideInstance(module, addressRepositoryProvider, observerSchedulerProvider);
  }

  /**
   * Stores the module and the providers without calling either provider, the same as the
   * constructor.
   */
  public static OnLocationFormFragmentModule_ProvidePresenterFactory create(
      OnLocationFormFragmentModule module,
      Provider<AddressSource> addressRepositoryProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new OnLocationFormFragmentModule_ProvidePresenterFactory(module, addressRepositoryProvider, observerSchedulerProvider);
  }

  public static OnLocationFormContract.Presenter provideInstance(
      OnLocationFormFragmentModule module, Provider<AddressSource> addressRepositoryProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The address source is read before the scheduler, and each get reads both providers again
    // instead of reusing earlier values.
    return proxyProvidePresenter(module, addressRepositoryProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static and taking plain values, so a caller holding an address source and a scheduler can get
   * a presenter without providers.
   */
  public static OnLocationFormContract.Presenter proxyProvidePresenter(
      OnLocationFormFragmentModule instance, AddressSource addressSource,
      Scheduler observerScheduler) {
    OnLocationFormContract.Presenter presenter = instance.providePresenter(addressSource, observerScheduler);
    // A null presenter from the module raises NullPointerException here instead of reaching the
    // caller.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
