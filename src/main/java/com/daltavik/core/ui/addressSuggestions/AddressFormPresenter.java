/*
 * Presenter for the address form: it turns a zip code, a suggestion query or a chosen place into
 * repository lookups and pushes the results to the attached view. Each request observes on
 * mObserverScheduler and checks getView() for null before every update, so a result arriving with
 * no view attached changes nothing. Zip lookups run only after ZipValidator accepts the zip, and
 * the validator's error is shown either way. Failures reach the view through showErrorMessage with
 * the throwable's message.
 */
package com.daltavik.core.ui.addressSuggestions;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.ZipValidator;

import app.payments.repository.AddressSource;
import app.payments.repository.PlacesDataSource;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class AddressFormPresenter extends BasePresenter<AddressFormContract.View> implements AddressFormContract.Presenter<AddressFormContract.View> {

    public PlacesDataSource mPlacesRepository;
    public AddressSource mAddressRepository;
    public Scheduler mObserverScheduler;
    public ErrorValidationHolder mValidationHolder;

    public AddressFormPresenter(PlacesDataSource placesRepository, AddressSource addressRepository, ErrorValidationHolder validationHolder, Scheduler observerScheduler) {
        mPlacesRepository = placesRepository;
        mAddressRepository = addressRepository;
        mValidationHolder = validationHolder;
        mObserverScheduler = observerScheduler;
    }

    /**
     * Builds a new ZipValidator over the shared holder on each call, then shows its error on the
     * view whatever the result, so the zip field reflects the latest check.
     */
    private boolean isZipValidated(String zip) {
        final ZipValidator zipValidator = new ZipValidator(mValidationHolder);
        final boolean result = zipValidator.isValid(zip);
        if (getView() != null) {
            getView().showZipErrorMessage(zipValidator.getError());
        }
        return result;
    }

    @Override
    public void loadAddressDetails(GooglePlace place) {
        // Details are looked up by the place's id, so a null place throws here before any request
        // is made.
        mPlacesRepository.getPlaceDetails(place.getPlaceId())
                .observeOn(mObserverScheduler)
                .subscribe(new SingleObserver<GooglePlaceDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(GooglePlaceDetails details) {
                        if (getView() != null) {
                            // Zip, city and state are shown before onAddressSelected so the view's
                            // selection handling sees the filled fields.
                            getView().showZip(details.getPostalCode());
                            getView().showCity(details.getCity());
                            getView().showState(details.getState());
                            getView().onAddressSelected();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() != null) {
                            // Clears the three fields so values from an earlier place do not stay
                            // beside a failed one.
                            getView().showZip("");
                            getView().showCity("");
                            getView().showState("");
                            getView().showErrorMessage(throwable.getMessage());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadLocationData(String zip) {
        // An invalid zip makes no request; the view has already received the validator's error
        // from isZipValidated.
        if (isZipValidated(zip)) {
            mAddressRepository.getAddress(zip)
                    .observeOn(mObserverScheduler)
                    .subscribe(addressViewModel -> {
                        // When the address is null, the result's error is shown if there is one;
                        // when both are null the view gets nothing. The zip itself is not shown,
                        // since it came from the caller.
                        final Address address = addressViewModel.getAddress();
                        if (getView() != null) {
                            if (address != null) {
                                getView().showCity(address.getCity());
                                getView().showState(address.getState());
                                getView().onAddressSelected();
                            } else {
                                final ErrorViewModel errorViewModel = addressViewModel.getError();
                                if (errorViewModel != null) {
                                    getView().showErrorMessage(errorViewModel.getMessage());
                                }
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            getView().showErrorMessage(throwable.getMessage());
                        }
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override
    public void loadSuggestedAddresses(String query) {
        // Each call starts a separate search, and responses are shown in the order they arrive,
        // not the order in which the queries were made.
        mPlacesRepository.searchPlaces(query)
                .observeOn(mObserverScheduler)
                .subscribe(new SingleObserver<List<GooglePlace>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<GooglePlace> googlePlaces) {
                        if (getView() != null) {
                            getView().showSuggestedAddresses(googlePlaces);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showErrorMessage(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void validateZip(String zip) {
        // Runs the check only for its effect on the view; the boolean result is dropped.
        isZipValidated(zip);
    }
}
