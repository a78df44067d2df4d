/*
 * Builds the address form presenter from a places source, an address source, an error validation
 * holder and an observer scheduler, creating a new AddressFormPresenter on every call.
 */
package com.daltavik.core.di.subcomponents.addressSuggestions;

import com.daltavik.core.ui.addressSuggestions.AddressFormContract;
import com.daltavik.core.ui.addressSuggestions.AddressFormPresenter;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.payments.repository.AddressSource;
import app.payments.repository.PlacesDataSource;

import io.reactivex.Scheduler;

public class DaltavikAddressFormFragmentModule {

  public AddressFormContract.Presenter providePresenter(
      PlacesDataSource placesDataSource,
      AddressSource addressSource,
      ErrorValidationHolder errorHolder,
      Scheduler observerScheduler) {
    return new AddressFormPresenter(placesDataSource, addressSource, errorHolder, observerScheduler);
  }

}
