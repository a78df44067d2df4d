/*
 * Connects the zip form to the address source: each lookup subscribes to AddressSource.getAddress,
 * delivers on the injected scheduler and reports either city and state or an error to the attached
 * view. A request counter lets only the newest request reach the view.
 */
package com.daltavik.core.ui.addressSuggestions.onlocation;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.AddressSource;

import io.reactivex.Scheduler;

/**
 * Looks up the city and state of a zip. A result that arrives after the view detached is dropped.
 */
public class OnLocationFormPresenter extends BasePresenter<OnLocationFormContract.View> implements OnLocationFormContract.Presenter {

    public AddressSource mAddressRepository;
    public Scheduler mObserverScheduler;
    /**
     * Id of the newest request; bumped by each lookup and each cancel, so older results no longer
     * match.
     */
    private int mLatestRequestId;

    public OnLocationFormPresenter(AddressSource addressRepository, Scheduler observerScheduler) {
        mAddressRepository = addressRepository;
        mObserverScheduler = observerScheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadLocationData(String zip) {
        // Example: zips A then B get ids 1 and 2; if A answers last, its id 1 differs from 2 and
        // it is ignored.
        final int requestId = ++mLatestRequestId;
        mAddressRepository.getAddress(zip)
                .observeOn(mObserverScheduler)
                .subscribe(addressViewModel -> {
                    if (getView() == null || requestId != mLatestRequestId) {
                        return;
                    }
                    Address address = addressViewModel.getAddress();
                    if (address != null) {
                        getView().showZipErrorMessage(null);
                        getView().showCity(address.getCity());
                        getView().showState(address.getState());
                        getView().onZipDataLoaded();
                    } else {
                        // No address: show the model's error message, or clear the error when the
                        // model has none.
                        ErrorViewModel error = addressViewModel.getError();
                        getView().showZipErrorMessage(error != null ? error.getMessage() : null);
                    }
                }, throwable -> {
                    if (getView() != null && requestId == mLatestRequestId) {
                        getView().showZipErrorMessage(throwable.getMessage());
                    }
                });
    }

    @Override
    public void cancelLocationData() {
        mLatestRequestId++;
    }
}
