/*
 * Runs the address form's lookups: place suggestions for a search term, details of a chosen place,
 * and city and state for a zip typed by hand. Each request is a reactive call observed on the
 * injected scheduler, and every callback first checks that a view is still attached, since the
 * fragment detaches on destroy. Results flow back through the view's show* methods, and a
 * successful place or zip lookup ends with onAddressSelected so the new values are reported. The
 * coordinates field is shared state: place-detail loads and setCoordinates write it, and
 * getCoordinates reads it.
 */
package app.core.network;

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


import java.util.List;

public class AddressFormPresenterImpl extends BasePresenter<AddressFormView> implements AddressFormPresenter {

    public AddressSource addressRepository;
    public PlacesDataSource placesApi;
    public Scheduler scheduler;

    /**
     * Passed to a new ZipValidator on every check.
     */
    public ErrorValidationHolder zipErrorHolder;
    /**
     * Null until a place's details load, and set back to null when that load fails.
     */
    public AddressCoordinates coordinates;

    public AddressFormPresenterImpl(PlacesDataSource placesApi, AddressSource addressRepository, ErrorValidationHolder zipErrorHolder, Scheduler scheduler) {
        this.placesApi = placesApi;
        this.addressRepository = addressRepository;
        this.zipErrorHolder = zipErrorHolder;
        this.scheduler = scheduler;
    }

    /**
     * Builds a new validator on each call and pushes its error to the view whenever one is
     * attached, so the form's error state follows the latest check; the result is returned even
     * when no view is attached.
     */
    public final boolean isZipValidated(String zip) {
        ZipValidator validator = new ZipValidator(zipErrorHolder);
        final boolean valid = validator.isValid(zip);
        if (getView() != null) {
            getView().showZipErrorMessage(validator.getError());
        }
        return valid;
    }

    @Override
    public AddressCoordinates getCoordinates() {
        return coordinates;
    }

    @Override
    public void loadAddressDetails(final GooglePlace place) {
        placesApi.getPlaceDetails(place.getPlaceId())
                .observeOn(scheduler)
                .subscribe(new SingleObserver<GooglePlaceDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GooglePlaceDetails details) {
                        if (getView() != null) {
                            getView().showZip(details.getPostalCode());
                            getView().showCity(details.getCity());
                            getView().showState(details.getState());
                            // Each success creates a new object, so an instance handed out earlier
                            // is not changed here; name stays unset.
                            coordinates = new AddressCoordinates();
                            coordinates.latitude = details.getLat();
                            coordinates.longitude = details.getLng();

                            getView().onAddressSelected();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // An empty zip reopens manual entry and shows the zip error, so the
                            // user can type a zip and look up city and state that way.
                            getView().showZip("");
                            getView().showCity("");
                            getView().showState("");
                            coordinates = null;
                            getView().showErrorMessage(e.getMessage());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadLocationData(String zip) {
        // No request is made for an invalid zip, and the validation error is already shown by this
        // point.
        if (isZipValidated(zip)) {
            addressRepository.getAddress(zip)
                    .observeOn(scheduler)
                    .subscribe(model -> {
                        // A model carries either an address or an error; when both are null,
                        // nothing is shown.
                        Address address = model.getAddress();

                        if (getView() != null) {
                            if (address != null) {
                                getView().showCity(address.getCity());
                                getView().showState(address.getState());
                                getView().onAddressSelected();
                            } else {
                                ErrorViewModel error = model.getError();
                                if (error != null) {
                                    getView().showErrorMessage(error.getMessage());
                                }
                            }
                        }

                    }, throwable -> {
                        if (getView() != null) {
                            // On failure, city and state are cleared but the typed zip is kept, so
                            // the user can correct it.
                            getView().showCity("");
                            getView().showState("");
                            getView().showErrorMessage(throwable.getMessage());
                        }
                    });
        }
    }

    @Override
    public void loadSuggestedAddresses(String searchTerm) {
        // Each search term starts its own request, and each result that arrives is passed to the
        // adapter.
        placesApi.searchPlaces(searchTerm).observeOn(scheduler).subscribe(new SingleObserver<List<GooglePlace>>() {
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
    public void setCoordinates(AddressCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void validateZip(String zip) {
        // Runs only to show or clear the zip error; the returned boolean is dropped.
        isZipValidated(zip);
    }

}
