package com.daltavik.core.ui.addressSuggestions;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fills the two scheduler fields. Subclass injectors reuse the static inject methods, so renaming
 * them breaks DarkDaltavikAddressFormFragment_MembersInjector.
 */
public final class AddressBaseFormFragment_MembersInjector implements MembersInjector<AddressBaseFormFragment> {
    public final Provider<Scheduler> mComputationSchedulerProvider;
    public final Provider<Scheduler> mObserverSchedulerProvider;

    public AddressBaseFormFragment_MembersInjector(Provider<Scheduler> mComputationSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider) {
        this.mComputationSchedulerProvider = mComputationSchedulerProvider;
        this.mObserverSchedulerProvider = mObserverSchedulerProvider;
    }

    public static MembersInjector<AddressBaseFormFragment> create(Provider<Scheduler> mComputationSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider) {
        return new AddressBaseFormFragment_MembersInjector(mComputationSchedulerProvider, mObserverSchedulerProvider);
    }

    @Override
    public void injectMembers(AddressBaseFormFragment instance) {
        // Each provider get() runs once per injectMembers call. The computation scheduler is set
        // before the observer scheduler.
        injectMComputationScheduler(instance, mComputationSchedulerProvider.get());
        injectMObserverScheduler(instance, mObserverSchedulerProvider.get());
    }

    public static void injectMComputationScheduler(AddressBaseFormFragment instance, Scheduler mComputationScheduler) {
        instance.mComputationScheduler = mComputationScheduler;
    }

    public static void injectMObserverScheduler(AddressBaseFormFragment instance, Scheduler mObserverScheduler) {
        instance.mObserverScheduler = mObserverScheduler;
    }
}
