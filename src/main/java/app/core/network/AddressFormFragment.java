/*
 * Shows an address form with a street field that offers place suggestions in a drop-down, plus
 * suite, zip, city and state fields, and hands every lookup to the presenter. The presenter is
 * attached in onActivityCreated and detached in onDestroy, and calls back through the show*
 * methods to fill fields and display errors. Picking a suggestion locks the street field and asks
 * the presenter for the place's details, while clearing the street hides the other parts and
 * reopens editing. Each change of the chosen address is reported to a listener through
 * onAddressSelected.
 */
package app.core.network;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.addressSuggestions.AddressFormContract;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.widgets.EducationClearableAutoCompleteEditText;
import com.daltavik.education.ui.widgets.EducationTitledEditText;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.ViewIds;

import java.util.List;

public class AddressFormFragment extends AddressBaseFormFragment implements AddressFormView {

    /**
     * Must be set before onActivityCreated, which attaches this fragment to it; every lookup and
     * validation goes through it.
     */
    public AddressFormPresenter presenter;

    public EducationClearableAutoCompleteEditText addressField;
    public EducationTitledEditText suiteField;
    public EducationTitledEditText zipField;
    public EducationTitledEditText cityField;
    public EducationTitledEditText stateField;
    public View separatorView;
    public TextView errorView;

    /**
     * Created in onActivityCreated, it feeds the street field's drop-down and is refilled by
     * showSuggestedAddresses.
     */
    public SuggestedAddressListAdapter suggestionAdapter;

    /**
     * The presenter sets coordinates when place details load and sets them to null when that load
     * fails.
     */
    public AddressCoordinates getCoordinates() {
        return presenter.getCoordinates();
    }

    /**
     * Before onCreateView has bound the views, each getter returns an empty string instead of
     * reading a field.
     */
    public String getAddress() {
        return addressField == null ? "" : addressField.getText().toString();
    }

    public String getCity() {
        return cityField == null ? "" : cityField.getText();
    }


    @Override
    public AddressFormContract.Presenter getPresenter() {
        return presenter;
    }


    public String getState() {
        return stateField == null ? "" : stateField.getText();
    }

    public String getSuite() {
        return suiteField == null ? "" : suiteField.getText();
    }

    public String getZip() {
        return zipField == null ? "" : zipField.getText();
    }

    /**
     * Runs when the street is cleared and leaves the street field visible; the parts reappear
     * through showZip, showCity, showState or preFill.
     */
    public void hideAddressParts() {
        suiteField.setVisibility(View.GONE);
        zipField.setVisibility(View.GONE);
        cityField.setVisibility(View.GONE);
        stateField.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);

        // The suite watcher is attached here and briefly removed in preFill, so suite text set by
        // code does not reach it.
        suiteField.editText.addTextChangedListener(mSuiteChangeWatcher);

        // Zip, city and state are filled by lookups; showZip later reopens the zip text only when
        // no zip was found.
        zipField.disableInput();
        cityField.disableInput();
        stateField.disableInput();

        // The drop-down sits one dimen_bigger below the field and has no background drawable of
        // its own.
        int vOffset = (int) getResources().getDimension(DimenRes.dimen_bigger);

        addressField.setDropDownVerticalOffset(vOffset);
        addressField.setDropDownBackgroundDrawable(null);

        // Order matters here. The listener first receives the current fields, then details load
        // asynchronously and the presenter calls onAddressSelected again with the new zip, city
        // and state. Editing is locked so the chosen text stays until it is cleared.
        addressField.setOnItemClickListener((parent, view, position, id) -> {
            GooglePlace place = suggestionAdapter.getItem(position);
            if (place != null) {
                onAddressSelected();
                presenter.loadAddressDetails(place);
                addressField.disableEditing();
                DeviceUtils.hideKeyboard(getContext());
            }
        });

        // Clearing hides the address parts, tells the listener, and unlocks the street field for a
        // new search.
        addressField.setCustomClearAction(() -> {
            hideAddressParts();
            mAddressChangeListener.onAddressCleared();
            addressField.enableEditing();
        });

        suggestionAdapter = new SuggestedAddressListAdapter();
        addressField.setAdapter(suggestionAdapter);

        // A zip typed by hand starts a city and state lookup through ZipCodeWatcher.
        zipField.editText.addTextChangedListener(new ZipCodeWatcher(this));

        subscribeOnAddressChanges(addressField);
    }

    @Override
    public void onAddressSelected() {
        // Reports the five field values in this order; city and state may still be empty if the
        // details have not arrived yet.
        mAddressChangeListener.onAddressChanged(getAddress(), getSuite(), getZip(), getCity(), getState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, so the getters return empty strings until this has run, and the
        // show* methods rely on it having run.
        View view = inflater.inflate(EducationLayouts.fragment_education_address_form, container, false);

        addressField = (EducationClearableAutoCompleteEditText) view.findViewById(ViewIds.edt_sign_up_street_address);
        suiteField = (EducationTitledEditText) view.findViewById(ViewIds.tet_suite);
        zipField = (EducationTitledEditText) view.findViewById(ViewIds.tet_zip);
        cityField = (EducationTitledEditText) view.findViewById(ViewIds.tet_city);
        stateField = (EducationTitledEditText) view.findViewById(ViewIds.tet_state);
        separatorView = view.findViewById(ViewIds.separator_view);
        errorView = (TextView) view.findViewById(ViewIds.tv_error_view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void preFill(String street, String aptSuite,
                        String zipCode, String city,
                        String state) {
        // Fills every field from saved values without any lookup, and does nothing if the view is
        // not built yet.
        if (addressField != null) {
            // The flag is raised only for the duration of this fill done by code and lowered at
            // the end.
            mPreFillDataState = true;

            addressField.setText(street);
            addressField.disableEditing();

            // The watcher is removed around setText so that filling the suite does not fire it.
            suiteField.editText.removeTextChangedListener(mSuiteChangeWatcher);
            suiteField.setText(aptSuite);
            suiteField.editText.addTextChangedListener(mSuiteChangeWatcher);

            // A non-empty zip locks the zip field. An empty one opens it and runs validation, so a
            // saved address without a zip shows the zip error.
            showZip(zipCode);
            zipField.clearFocus();
            cityField.setText(city);
            stateField.setText(state);

            suiteField.setVisibility(View.VISIBLE);
            zipField.setVisibility(View.VISIBLE);
            cityField.setVisibility(View.VISIBLE);
            stateField.setVisibility(View.VISIBLE);

            mPreFillDataState = false;
        }
    }

    @Override
    public void showAddressError(String error) {
        // Empty or null text clears the error. For example, "" gives hasError false, so the text
        // is set to null, the view turns INVISIBLE and keeps its space in the layout, and the
        // separator goes back to the normal drawable.
        final boolean hasError = !TextUtils.isEmpty(error);

        addressField.setDisplayingError(hasError);

        error = hasError ? error : null;

        if (hasError) {
            errorView.setVisibility(View.VISIBLE);
            separatorView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_error_education_separator));
        } else {
            errorView.setVisibility(View.INVISIBLE);
            separatorView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_education_separator));
        }

        errorView.setText(error);
    }

    @Override
    public void showCity(String city) {
        cityField.setVisibility(View.VISIBLE);
        cityField.setText(city);
    }

    @Override
    public void showState(String state) {
        stateField.setVisibility(View.VISIBLE);
        stateField.setText(state);
    }

    @Override
    public void showSuggestedAddresses(List<GooglePlace> suggestedPlaces) {
        suggestionAdapter.setPlaces(suggestedPlaces);
    }

    @Override
    public void showZip(String zip) {
        // The suite field is shown together with the zip, since both appear once an address is
        // chosen.
        suiteField.setVisibility(View.VISIBLE);
        zipField.setVisibility(View.VISIBLE);
        // the zip can only be typed in by hand when none was found
        boolean empty = TextUtils.isEmpty(zip);
        zipField.editText.setEnabled(empty);
        zipField.editText.setClickable(empty);
        zipField.editText.setLongClickable(empty);
        // While the field is editable, its parent is asked not to intercept touches, so taps and
        // drags reach the text; while it is locked, the parent may take them.
        zipField.editText.getParent().requestDisallowInterceptTouchEvent(empty);
        zipField.setText(zip);
        // With an empty zip, validation runs so the zip error appears. With a found zip, any error
        // left from earlier manual input is removed.
        if (TextUtils.isEmpty(zip)) {
            presenter.validateZip(zip);
        } else if (zipField.hasError) {
            zipField.setError(false, null);
        }
    }

    @Override
    public void showZipError(String error) {
        // An empty or null message clears the zip field's error state.
        final boolean hasError = !TextUtils.isEmpty(error);
        zipField.setError(hasError, !hasError ? null : error);
    }
}
