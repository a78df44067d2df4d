/*
 * Dagger members injector for AddressBaseFormFragment. create builds it from two scheduler
 * providers, and injectMembers takes one scheduler from each and assigns it to the fragment's
 * matching field.
 */
package com.daltavik.core.ui.addressSuggestions;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fills the two scheduler fields. Subclass injectors reuse the static inject methods, so renaming
 * them breaks DarkDaltavikAddressFormFragment_MembersInjector.
 */
public final class AddressBaseFormFragment_MembersInjector implements MembersInjector<AddressBaseFormFragment> {
    public final Provider<Scheduler> mSubscribeSchedulerProvider;
    public final Provider<Scheduler> mObserverSchedulerProvider;

    public AddressBaseFormFragment_MembersInjector(Provider<Scheduler> mSubscribeSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider) {
        this.mSubscribeSchedulerProvider = mSubscribeSchedulerProvider;
        this.mObserverSchedulerProvider = mObserverSchedulerProvider;
    }

    public static MembersInjector<AddressBaseFormFragment> create(Provider<Scheduler> mSubscribeSchedulerProvider, Provider<Scheduler> mObserverSchedulerProvider) {
        return new AddressBaseFormFragment_MembersInjector(mSubscribeSchedulerProvider, mObserverSchedulerProvider);
    }

    @Override
    public void injectMembers(AddressBaseFormFragment instance) {
        // The subscribe scheduler is set before the observer scheduler. Each call to injectMembers
        // calls get on both providers again, and the provider's binding decides whether that
        // returns a new or a shared instance.
        injectMSubscribeScheduler(instance, mSubscribeSchedulerProvider.get());
        injectMObserverScheduler(instance, mObserverSchedulerProvider.get());
    }

    /**
     * Static so that subclass injectors can set the same field without an instance of this
     * injector. It is a plain field write with no null check.
     */
    public static void injectMSubscribeScheduler(AddressBaseFormFragment instance, Scheduler mSubscribeScheduler) {
        instance.mSubscribeScheduler = mSubscribeScheduler;
    }

    public static void injectMObserverScheduler(AddressBaseFormFragment instance, Scheduler mObserverScheduler) {
        instance.mObserverScheduler = mObserverScheduler;
    }
}
