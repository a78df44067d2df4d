/*
 * Dark-layout variant of DaltavikAddressFormFragment: it inflates fragment_address_form_dark,
 * binds the five edit fields and their TextInputLayout wrappers to the parent's fields, and
 * reports isDarkTheme as true. It attaches itself to mPresenter in onActivityCreated and detaches
 * in onDestroy, so the presenter holds this view across that span.
 */
package com.daltavik.core.ui.addressSuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.core.ui.widgets.ClearableAutoCompleteEditText;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.daltavik.daltavik.R;

public class DarkDaltavikAddressFormFragment extends DaltavikAddressFormFragment {

    public static DarkDaltavikAddressFormFragment newInstance() {
        return new DarkDaltavikAddressFormFragment();
    }

    @Override
    public boolean isDarkTheme() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The attach comes after super and before initView, so any presenter call made while the
        // fields are set up already finds a view.
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_address_form_dark, container, false);
        // These casts throw ClassCastException if the layout's widget types change, and
        // findViewById leaves a field null if its id is missing from the layout.
        mAddressEditView = (ClearableAutoCompleteEditText) view.findViewById(R.id.edt_address_form_street_address);
        mSuiteEditView = (ClearableEditText) view.findViewById(R.id.edt_address_form_suite);
        mZipEditView = (ClearableEditText) view.findViewById(R.id.edt_address_form_zip);
        mCityEditView = (ClearableEditText) view.findViewById(R.id.edt_address_form_city);
        mStateEditView = (ClearableEditText) view.findViewById(R.id.edt_address_form_state);

        mAddressInputView = (TextInputLayout) view.findViewById(R.id.til_address_form_street_address);
        mSuiteInputView = (TextInputLayout) view.findViewById(R.id.til_address_form_suite);
        mZipInputView = (TextInputLayout) view.findViewById(R.id.til_address_form_zip);
        mCityInputView = (TextInputLayout) view.findViewById(R.id.til_address_form_city);
        mStateInputView = (TextInputLayout) view.findViewById(R.id.til_address_form_state);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the attachment made in onActivityCreated.
        mPresenter.detachView();
    }
}
