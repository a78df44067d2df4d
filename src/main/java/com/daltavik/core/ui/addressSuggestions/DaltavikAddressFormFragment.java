/*
 * Address entry form that pairs a street-address autocomplete field with suite, zip, city and
 * state fields and hands lookups to an injected presenter. The presenter must be injected, and
 * onCreateView must have bound the views, before onActivityCreated attaches this view to the
 * presenter and wires the listeners in initView. Picking a suggestion notifies the address
 * listener, asks the presenter for that place's details and locks the street field, while the
 * overridden show methods reveal and fill the remaining fields or set their errors. Clearing the
 * street field hides those parts again and reopens typing. Typing five characters into an enabled
 * zip field asks the presenter for location data.
 */
package com.daltavik.core.ui.addressSuggestions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.core.R;
import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.ui.widgets.ClearableAutoCompleteEditText;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class DaltavikAddressFormFragment extends AddressBaseFormFragment {

    /**
     * Set by the members injector below; onActivityCreated and onDestroy dereference it, so
     * injection must happen before those lifecycle calls.
     */
    public AddressFormContract.Presenter mPresenter;

    //views
    public TextInputLayout mAddressInputView;
    public TextInputLayout mSuiteInputView;
    public TextInputLayout mZipInputView;
    public TextInputLayout mCityInputView;
    public TextInputLayout mStateInputView;
    /**
     * These view fields are null until onCreateView runs; the getters below return empty strings
     * for null edit fields, but the other methods assume the views exist.
     */
    public ClearableAutoCompleteEditText mAddressEditView;
    public ClearableEditText mSuiteEditView;
    public ClearableEditText mZipEditView;
    public ClearableEditText mCityEditView;
    public ClearableEditText mStateEditView;
    /**
     * Created in initView, so showSuggestedAddresses before initView would throw a
     * NullPointerException.
     */
    public SuggestedAddressAdapter mSuggestedAddressAdapter;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment DaltavikAddressFormFragment.
     */
    public static DaltavikAddressFormFragment newInstance() {
        return new DaltavikAddressFormFragment();
    }

    @Override
    public AddressFormContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching here, after onCreateView has bound the views, pairs with detachView in
        // onDestroy to bound the presenter's use of this view.
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_address_form, container, false);
        // Each id must exist in the inflated layout; a missing one leaves its field null and
        // initView fails on it.
        mAddressEditView = view.findViewById(R.id.edt_address_form_street_address);
        mSuiteEditView = view.findViewById(R.id.edt_address_form_suite);
        mZipEditView = view.findViewById(R.id.edt_address_form_zip);
        mCityEditView = view.findViewById(R.id.edt_address_form_city);
        mStateEditView = view.findViewById(R.id.edt_address_form_state);
        mAddressInputView = view.findViewById(R.id.til_address_form_street_address);
        mSuiteInputView = view.findViewById(R.id.til_address_form_suite);
        mZipInputView = view.findViewById(R.id.til_address_form_zip);
        mCityInputView = view.findViewById(R.id.til_address_form_city);
        mStateInputView = view.findViewById(R.id.til_address_form_state);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    public void initView() {
        mAddressEditView.setEnabledInputLayout(mAddressInputView);
        mSuiteEditView.setEnabledInputLayout(mSuiteInputView);
        // The suite watcher comes from the base class; preFill and clearAddressFields detach it
        // around their programmatic setText so those writes do not reach it.
        mSuiteEditView.addTextChangedListener(mSuiteChangeWatcher);
        mZipEditView.setEnabledInputLayout(mZipInputView);
        // Zip starts disabled; showZip enables it only when no zip is supplied, and the zip
        // watcher below acts only while it is enabled.
        mZipEditView.setEnabled(false);
        mAddressEditView.setOnItemClickListener((parent, view, position, id) -> {
            // getItem returns null for the footer row, so tapping the footer changes nothing.
            GooglePlace place = mSuggestedAddressAdapter.getItem(position);
            if (place != null) {
                // The listener is notified before the presenter is asked for details, so it
                // receives the field values as they stand at selection time.
                onAddressSelected();
                mPresenter.loadAddressDetails(place);
                mAddressEditView.disableEditing();
                DeviceUtils.hideKeyboard(getContext());
            }
        });
        // Undoes the selection state: hides suite, zip, city and state, tells the listener, and
        // re-enables the typing that disableEditing turned off.
        mAddressEditView.setCustomClearAction(() -> {
            hideAddressParts();
            mAddressChangeListener.onAddressCleared();
            mAddressEditView.enableEditing();
        });
        // The adapter's theme is fixed here from isDarkTheme, so an override must be in place
        // before initView runs.
        mSuggestedAddressAdapter = new SuggestedAddressAdapter(isDarkTheme());
        mAddressEditView.setAdapter(mSuggestedAddressAdapter);
        mZipEditView.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly five characters: "9021" does nothing, "90210" triggers one
                // load, and a sixth character does not trigger again. The enabled check skips zips
                // written by showZip, which disables the field before setting a non-empty value.
                if (s.length() == 5 && mZipEditView.isEnabled()) {
                    mPresenter.loadLocationData(mZipEditView.getEditableText().toString());
                }
            }
        });
        setEditorAction(mZipEditView);
        setEditorAction(mSuiteEditView);
        subscribeOnAddressChanges(mAddressEditView);
    }

    /**
     * False selects the light suggestion layouts; a subclass can return true for the dark ones.
     */
    public boolean isDarkTheme() {
        return false;
    }

    @Override
    public void onAddressSelected() {
        mAddressChangeListener.onAddressChanged(getAddress(), getSuite(), getZip(), getCity(), getState());
    }

    @Override
    public void preFill(String streetAddress, String suite, String zip, String city, String state) {
        // Calls before onCreateView are ignored because the views do not exist yet.
        if (mAddressEditView != null) {
            // Raised for the whole programmatic fill and lowered at the end, so code reading it
            // can tell these writes from user input.
            mPreFillDataState = true;
            mAddressEditView.setText(streetAddress);
            mAddressEditView.disableEditing();
            mSuiteEditView.removeTextChangedListener(mSuiteChangeWatcher);
            mSuiteEditView.setText(suite);
            mSuiteEditView.addTextChangedListener(mSuiteChangeWatcher);
            // A non-empty zip leaves the field disabled, so the zip watcher does not request
            // location data for it; an empty zip enables the field and triggers validateZip.
            showZip(zip);
            mZipEditView.clearFocus();
            mCityEditView.setText(city);
            mStateEditView.setText(state);
            showAddressParts();
            mPreFillDataState = false;
        }
    }

    @Override
    public void showAddressError(String errorMessage) {
        // Null or empty text clears the error; anything else is shown under the street field.
        boolean hasError = !TextUtils.isEmpty(errorMessage);
        mAddressEditView.setDisplayingError(hasError);
        mAddressInputView.setError(hasError ? errorMessage : null);
    }

    @Override
    public void showSuggestedAddresses(List<GooglePlace> places) {
        mSuggestedAddressAdapter.setPlaces(places);
    }

    @Override
    public void showZip(String zip) {
        mSuiteInputView.setVisibility(View.VISIBLE);
        mZipInputView.setVisibility(View.VISIBLE);
        // Disabling before setText matters: the zip watcher checks isEnabled, so a supplied zip
        // does not start a location lookup.
        mZipEditView.setEnabled(TextUtils.isEmpty(zip));
        mZipEditView.setText(zip);
        if (TextUtils.isEmpty(zip)) {
            mPresenter.validateZip(zip);
        } else if (mZipInputView.getError() != null) {
            mZipEditView.setValidated(true);
            mZipInputView.setError(null);
        }
    }

    @Override
    public void showZipError(String errorMessage) {
        boolean hasError = !TextUtils.isEmpty(errorMessage);
        // For example "Invalid zip" marks the field unvalidated and shows the message; null or ""
        // marks it validated and removes the error.
        mZipEditView.setValidated(!hasError);
        mZipInputView.setError(hasError ? errorMessage : null);
    }

    @Override
    public void showCity(String city) {
        mCityInputView.setVisibility(View.VISIBLE);
        mCityEditView.setText(city);
    }

    @Override
    public void showState(String state) {
        mStateInputView.setVisibility(View.VISIBLE);
        mStateEditView.setText(state);
    }

    public String getAddress() {
        // Returns "" rather than throwing when the views have not been created yet.
        return mAddressEditView == null ? "" : mAddressEditView.getText().toString();
    }

    public String getSuite() {
        return mSuiteEditView == null ? "" : mSuiteEditView.getText().toString();
    }

    public String getZip() {
        return mZipEditView == null ? "" : mZipEditView.getText().toString();
    }

    public String getCity() {
        return mCityEditView == null ? "" : mCityEditView.getText().toString();
    }

    public String getState() {
        return mStateEditView == null ? "" : mStateEditView.getText().toString();
    }

    public void requestAddressFocus() {
        mAddressEditView.requestFocus();
        DeviceUtils.showKeyboard(getActivity(), mAddressEditView);
    }

    /**
     * GONE removes the fields from layout. showZip later reveals only suite and zip; city and
     * state come back through showCity, showState or showAddressParts.
     */
    public void hideAddressParts() {
        mSuiteInputView.setVisibility(View.GONE);
        mZipInputView.setVisibility(View.GONE);
        mCityInputView.setVisibility(View.GONE);
        mStateInputView.setVisibility(View.GONE);
    }

    public void showAddressParts() {
        mSuiteInputView.setVisibility(View.VISIBLE);
        mZipInputView.setVisibility(View.VISIBLE);
        mCityInputView.setVisibility(View.VISIBLE);
        mStateInputView.setVisibility(View.VISIBLE);
    }

    /**
     * Zip, city and state are left as they are; only the street and suite fields are locked.
     */
    public void disableAddressFields() {
        mAddressEditView.setEnabled(false);
        mAddressEditView.setFocusable(false);
        mSuiteEditView.setEnabled(false);
    }

    public void clearAddressFields() {
        mAddressEditView.setText("");
        mZipEditView.setText("");
        mCityEditView.setText("");
        mStateEditView.setText("");
        // The suite watcher is detached around the reset so clearing the suite does not reach it.
        mSuiteEditView.removeTextChangedListener(mSuiteChangeWatcher);
        mSuiteEditView.setText("");
        mSuiteEditView.addTextChangedListener(mSuiteChangeWatcher);
    }
}
