/*
 * Zip-only address form: a watcher on the zip field asks the presenter for a lookup once the text
 * reaches ZIP_FIELD_SIZE characters, and the presenter pushes city, state and errors back through
 * the View methods. On success, onZipDataLoaded reads all three fields and hands them to the
 * listener. The presenter must be assigned before onActivityCreated, which attaches it, and
 * onDestroy detaches it. mPreFillDataState brackets text set from code, so the watcher neither
 * starts a lookup nor clears anything for it.
 */
package com.daltavik.core.ui.addressSuggestions.onlocation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.core.base.BaseFragment;
import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Zip form for a professional who works at the client's place: a full zip is looked up and, when
 * it resolves, the listener gets zip, city and state; emptying the zip clears them.
 */
public class OnLocationFormFragment extends BaseFragment implements OnLocationFormContract.View {

    public interface ZipDataChangeListener {
        void onZipDataChanged(String zip, String city, String state);

        void onZipDataCleared();
    }

    /**
     * No-op listener kept in place until one is set, and again whenever null is passed, so
     * notifying never needs a null check.
     */
    public static final ZipDataChangeListener DEFAULT_LISTENER = new ZipDataChangeListener() {
        @Override
        public void onZipDataChanged(String zip, String city, String state) {
        }

        @Override
        public void onZipDataCleared() {
        }
    };

    /**
     * Set from outside; it must be assigned before onActivityCreated calls attachView on it.
     */
    public OnLocationFormContract.Presenter mPresenter;
    public ZipDataChangeListener mZipDataChangeListener = DEFAULT_LISTENER;

    public TextInputLayout mZipInputView;
    public TextInputLayout mCityInputView;
    public TextInputLayout mStateInputView;
    public ClearableEditText mZipEditView;
    public ClearableEditText mCityEditView;
    public ClearableEditText mStateEditView;
    /**
     * Set while fields are filled from code, so the zip watcher does not start a lookup.
     */
    public boolean mPreFillDataState;

    public static OnLocationFormFragment newInstance() {
        return new OnLocationFormFragment();
    }

    public void setZipDataChangeListener(ZipDataChangeListener listener) {
        mZipDataChangeListener = listener == null ? DEFAULT_LISTENER : listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_location_form, container, false);
        mZipEditView = view.findViewById(R.id.edt_on_location_zip);
        mCityEditView = view.findViewById(R.id.edt_on_location_city);
        mStateEditView = view.findViewById(R.id.edt_on_location_state);
        mZipInputView = view.findViewById(R.id.til_on_location_zip);
        mCityInputView = view.findViewById(R.id.til_on_location_city);
        mStateInputView = view.findViewById(R.id.til_on_location_state);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.attachView(this);
        mZipEditView.setEnabledInputLayout(mZipInputView);
        // City and state are filled only by the lookup, never typed.
        mCityEditView.setEnabled(false);
        mStateEditView.setEnabled(false);
        mZipEditView.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mPreFillDataState) {
                    return;
                }
                if (s.length() == AddressBaseFormFragment.ZIP_FIELD_SIZE) {
                    mPresenter.loadLocationData(s.toString());
                } else {
                    // Cancel first, so a lookup still running for an older full zip cannot refill
                    // city and state after they are blanked.
                    mPresenter.cancelLocationData();
                    mCityEditView.setText("");
                    mStateEditView.setText("");
                    // Only an empty zip notifies the listener; a partial zip just blanks city and
                    // state.
                    if (s.length() == 0) {
                        mZipDataChangeListener.onZipDataCleared();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Shows the zip, city and state of the model's address without looking the zip up again.
     */
    public void setViewModel(FreelancerAddressViewModel viewModel) {
        Address address = viewModel.getAddress();
        // Before onCreateView the views do not exist, so the call does nothing; a model without an
        // address leaves the fields as they are.
        if (mZipEditView == null || address == null) {
            return;
        }
        // Without the flag, setting the zip would start a lookup for it, or blank city and state.
        mPreFillDataState = true;
        mZipEditView.setText(address.getZip());
        mCityEditView.setText(address.getCity());
        mStateEditView.setText(address.getState());
        mPreFillDataState = false;
    }

    public void clearLocationFields() {
        if (mZipEditView == null) {
            return;
        }
        mPreFillDataState = true;
        // Because the flag is set, emptying the zip here does not call onZipDataCleared on the
        // listener.
        mZipEditView.setText("");
        mCityEditView.setText("");
        mStateEditView.setText("");
        mPreFillDataState = false;
    }

    @Override
    public void showCity(String city) {
        mCityEditView.setText(city);
    }

    @Override
    public void showState(String state) {
        mStateEditView.setText(state);
    }

    @Override
    public void showZipErrorMessage(String message) {
        boolean hasError = !TextUtils.isEmpty(message);
        // A null or empty message counts as no error and removes the layout's error.
        mZipEditView.setValidated(!hasError);
        mZipInputView.setError(hasError ? message : null);
    }

    @Override
    public void onZipDataLoaded() {
        // Reads back what showCity and showState just set, so those must run first.
        mZipDataChangeListener.onZipDataChanged(mZipEditView.getText().toString(),
                mCityEditView.getText().toString(), mStateEditView.getText().toString());
    }
}
