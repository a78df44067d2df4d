/*
 * Builds the on-location form presenter from an address source and an observer scheduler, creating
 * a new OnLocationFormPresenter on every call.
 */
package com.daltavik.core.di.subcomponents.addressSuggestions;

import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormContract;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormPresenter;

import app.payments.repository.AddressSource;

import io.reactivex.Scheduler;

public class OnLocationFormFragmentModule {

  public OnLocationFormContract.Presenter providePresenter(AddressSource addressSource, Scheduler observerScheduler){
    return new OnLocationFormPresenter(addressSource, observerScheduler);
  }

}
