/*
 * Dagger members injector for DarkDaltavikAddressFormFragment. It holds providers for the two
 * schedulers and the presenter, and injectMembers hands each provided value to the static inject
 * method of the class that declares that field.
 */
package com.daltavik.core.ui.addressSuggestions;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DarkDaltavikAddressFormFragment_MembersInjector implements MembersInjector<DarkDaltavikAddressFormFragment> {
    public final Provider<Scheduler> mSubscribeSchedulerProvider;
    public final Provider<Scheduler> mObserverSchedulerProvider;
    public final Provider<AddressFormContract.Presenter> mPresenterProvider;

    public DarkDaltavikAddressFormFragment_MembersInjector(Provider<Scheduler> mSubscribeSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider, Provider<AddressFormContract.Presenter> mPresenterProvider) {
        this.mSubscribeSchedulerProvider = mSubscribeSchedulerProvider;
        this.mObserverSchedulerProvider = mObserverSchedulerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DarkDaltavikAddressFormFragment> create(Provider<Scheduler> mSubscribeSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider, Provider<AddressFormContract.Presenter> mPresenterProvider) {
        return new DarkDaltavikAddressFormFragment_MembersInjector(mSubscribeSchedulerProvider, mObserverSchedulerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(DarkDaltavikAddressFormFragment instance) {
        // The schedulers go through AddressBaseFormFragment_MembersInjector and the presenter
        // through DaltavikAddressFormFragment_MembersInjector, so renaming an inject method in
        // either class breaks these calls. Each injectMembers call calls get on every provider.
        AddressBaseFormFragment_MembersInjector.injectMSubscribeScheduler(instance, mSubscribeSchedulerProvider.get());
        AddressBaseFormFragment_MembersInjector.injectMObserverScheduler(instance, mObserverSchedulerProvider.get());
        DaltavikAddressFormFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
