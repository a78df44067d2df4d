/*
 * Pairs the address form's view and presenter interfaces. The presenter takes zip codes,
 * suggestion queries and chosen places. The view receives zip, city, state, suggestion lists,
 * errors and a signal that an address was selected.
 */
package com.daltavik.core.ui.addressSuggestions;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;

import java.util.List;

public interface AddressFormContract {

    interface View extends DaltavikPresentationContract.DaltavikView {

        void showErrorMessage(String message);

        void showZipErrorMessage(String message);

        void showZip(String zip);

        void showCity(String city);

        void showState(String state);

        void showSuggestedAddresses(List<GooglePlace> googlePlaces);

        void onAddressSelected();
    }

    /**
     * The type parameter ties a presenter to its view type; AddressFormPresenter binds it to View
     * itself.
     */
    interface Presenter<T extends View> extends DaltavikPresentationContract.DaltavikPresenter<T> {

        void loadAddressDetails(GooglePlace place);

        void loadLocationData(String zip);

        void loadSuggestedAddresses(String place);

        void validateZip(String zip);
    }
}
