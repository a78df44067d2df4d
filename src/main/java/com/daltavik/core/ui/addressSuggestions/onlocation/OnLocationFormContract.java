package com.daltavik.core.ui.addressSuggestions.onlocation;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Contract of the on-location form: the professional enters only the zip of the area they travel
 * to, and the city and state come from the zip lookup.
 */
public interface OnLocationFormContract {

    interface View extends DaltavikPresentationContract.DaltavikView {

        void showCity(String city);

        void showState(String state);

        void showZipErrorMessage(String message);

        void onZipDataLoaded();
    }

    interface Presenter extends DaltavikPresentationContract.DaltavikPresenter<View> {

        void loadLocationData(String zip);

        void cancelLocationData();
    }
}
