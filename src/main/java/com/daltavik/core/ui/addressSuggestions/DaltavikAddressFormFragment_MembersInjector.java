/*
 * Dagger members injector that sets the fragment's injectable fields: the two schedulers through
 * the base class's injector and the presenter directly on this class's field. Each injectMembers
 * call asks each provider for a value, in the order subscribe scheduler, observer scheduler,
 * presenter.
 */
package com.daltavik.core.ui.addressSuggestions;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaltavikAddressFormFragment_MembersInjector
  implements MembersInjector<DaltavikAddressFormFragment>
{
  public final Provider<Scheduler> mSubscribeSchedulerProvider;
  public final Provider<Scheduler> mObserverSchedulerProvider;
  public final Provider<AddressFormContract.Presenter> mPresenterProvider;
  
  public DaltavikAddressFormFragment_MembersInjector(Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AddressFormContract.Presenter> presenterProvider)
  {
    this.mSubscribeSchedulerProvider = subscribeSchedulerProvider;
    this.mObserverSchedulerProvider = observerSchedulerProvider;
    this.mPresenterProvider = presenterProvider;
  }
  
  /**
   * The first argument becomes the subscribe scheduler provider, whatever its parameter name says.
   */
  public static MembersInjector<DaltavikAddressFormFragment> create(Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AddressFormContract.Presenter> presenterProvider)
  {
    return new DaltavikAddressFormFragment_MembersInjector(computationSchedulerProvider, observerSchedulerProvider, presenterProvider);
  }
  
  public static void injectMPresenter(DaltavikAddressFormFragment fragment, AddressFormContract.Presenter presenter)
  {
    fragment.mPresenter = presenter;
  }
  
  public void injectMembers(DaltavikAddressFormFragment fragment)
  {
    // Base-class fields are filled before this class's presenter field.
    AddressBaseFormFragment_MembersInjector.injectMSubscribeScheduler(fragment, this.mSubscribeSchedulerProvider.get());
    AddressBaseFormFragment_MembersInjector.injectMObserverScheduler(fragment, this.mObserverSchedulerProvider.get());
    injectMPresenter(fragment, this.mPresenterProvider.get());
  }
}
