/*
 * Lays out a freelancer address editor with a two-tab type selector and two child forms: a street
 * address form, and an on-location form that holds only zip, city and state. setViewModel stores
 * the view model and posts bindViewModel. bindViewModel fills or clears the form that matches the
 * address type, shows the stored errors and selects the matching tab. Edits flow the other way:
 * the two listener fields copy each change into the stored view model, recompute its formatted
 * full address, reset its type-changed flag and notify the optional AddressModelListener. The
 * listeners read the view model field, so they depend on setViewModel having run.
 */
package com.daltavik.Daltavik.ui.professional.profile.info.freelancer.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.format.AddressFormatter;
import app.ui.freelancer.address.widgets.AddressTabListener;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

public class FreelancerAddressContentView extends ConstraintLayout {

    public FreelancerAddressViewModel viewModel;

    public AddressModelListener addressChangeListener;

    /**
     * True only while bindViewModel runs, including its tab.select() call, which marks that span
     * as programmatic.
     */
    public boolean updatingView ;

    public TabLayout addressTypeTabs;

    public View addressFormContainer;

    public View onLocationContainer;

    public DaltavikAddressFormFragment addressFormFragment;

    public OnLocationFormFragment onLocationFragment;

    public AddressFormatter addressFormatter;

    public FreelancerAddressContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addressFormatter = new AddressFormatter();

        LayoutInflater.from(getContext()).inflate(R.layout.view_freelancer_address_content,this);

        // In the layout editor only the inflated layout is shown; the lookups and fragment
        // transactions are skipped.
        if (!isInEditMode()){
            addressTypeTabs = (TabLayout) findViewById(R.id.tabs_address_type);
            addressFormContainer = findViewById(R.id.view_address_form_container);
            onLocationContainer = findViewById(R.id.view_on_location_form_container);

            addressFormFragment = DaltavikAddressFormFragment.newInstance();
            // Casts the context to AppCompatActivity, so this view must be inflated with such an
            // activity as its context or the cast throws.
            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.view_address_form_container,addressFormFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, at the cost that this change may not be restored.
            transaction.commitAllowingStateLoss();

            onLocationFragment = OnLocationFormFragment.newInstance();
            FragmentManager fragmentManager = ((AppCompatActivity)getContext()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.view_on_location_form_container,onLocationFragment);
            fragmentTransaction.commitAllowingStateLoss();
            
            // Field initializers run before the constructor body, so both listener fields already
            // exist when they are registered here.
            addressFormFragment.setAddressChangeListener(addressListener);
            onLocationFragment.setZipDataChangeListener(zipListener);

            UiHelper.
                    initSingleSelectionTabControl(
                            getContext(), addressTypeTabs, getResources().getStringArray(R.array.address_type));
            // Tabs are built from the address_type string array; bindViewModel later selects index
            // 1 for on-location and 0 otherwise.
            addressTypeTabs.addOnTabSelectedListener(new AddressTabListener(this));
        }

    }

    /**
     * Binds from the parameter, not the field; setViewModel passes the same object, so the two
     * match.
     */
    public final void bindViewModel(FreelancerAddressViewModel viewModel){
        this.updatingView = true;
        Address address = viewModel.getAddress();
        // Both errors are read before any form is touched, and they are shown on the street form
        // whichever type is active.
        String addressError = viewModel.getErrorData().getStreetError();
        String zipError = viewModel.getErrorData().getZipError();

        // An empty or null full address means there is nothing to show, so the form for the
        // address's type is cleared instead of filled. For example, an on-location address with a
        // full address goes to the on-location form's setViewModel, while a street address without
        // one clears the street form and hides its parts.
        if (!TextUtils.isEmpty(viewModel.getFullAddress())){
            if (address.isOnLocation()){
                onLocationFragment.setViewModel(viewModel);
            } else {
                addressFormFragment.preFill(
                        address.getAddressStr(),address.getSuite(),address.getZip(),address.getCity(),address.getState());
            }
        } else {

            if (address.isOnLocation()){
                onLocationFragment.clearLocationFields();
            } else {
                addressFormFragment.clearAddressFields();
                addressFormFragment.hideAddressParts();
            }
        }
        addressFormFragment.showAddressError(addressError);
        addressFormFragment.showZipError(zipError);
        // Index 1 is on-location and 0 is street, matching the checks above.
        TabLayout.Tab tab = addressTypeTabs.getTabAt(address.isOnLocation()?1:0);
        tab.select();
        this.updatingView = false;

    }

    public void setAddressChangeListener(AddressModelListener addressChangeListener) {
        this.addressChangeListener = addressChangeListener;
    }

    public final AddressBaseFormFragment.AddressChangeListener addressListener = new AddressBaseFormFragment.AddressChangeListener() {

        @Override
        public void onAddressChanged(String addressStr,String suite, String zip, String city, String state) {

            viewModel.getAddress().setAddressStr(addressStr);
            viewModel.getAddress().setSuite(suite);
            viewModel.getAddress().setZip(zip);
            viewModel.getAddress().setCity(city);
            viewModel.getAddress().setState(state);
            // The formatted full address is recomputed from the five fields just set, so it
            // matches them when listeners are notified.
            viewModel.setFullAddress(addressFormatter.format(viewModel.getAddress()));
            viewModel.setTypeChanged(false);
            // Each edit discards the stored errors, both in the model and on the form.
            viewModel.setErrorData(null);
            addressFormFragment.showAddressError(null);
            addressFormFragment.showZipError(null);

            if (addressChangeListener!=null){
                addressChangeListener.onAddressModelChanged(viewModel);
            }
        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onAddressCleared() {
            // Clearing blanks the five fields and the full address but leaves the stored error
            // data as it was.
            viewModel.getAddress().setAddressStr("");
            viewModel.getAddress().setSuite("");
            viewModel.getAddress().setZip("");
            viewModel.getAddress().setCity("");
            viewModel.getAddress().setState("");
            viewModel.setFullAddress("");
            viewModel.setTypeChanged(false);

            if (addressChangeListener!=null){
                addressChangeListener.onAddressModelChanged(viewModel);
            }
        }

    };

    public  final OnLocationFormFragment.ZipDataChangeListener zipListener = new OnLocationFormFragment.ZipDataChangeListener() {

        @Override
        public void onZipDataChanged(String zip, String city, String state) {

            // On-location addresses carry no street, so the street string is blanked; the suite is
            // left as it was.
            viewModel.getAddress().setAddressStr("");
            viewModel.getAddress().setZip(zip);
            viewModel.getAddress().setCity(city);
            viewModel.getAddress().setState(state);
            viewModel.setFullAddress(addressFormatter.format(viewModel.getAddress()));
            viewModel.setTypeChanged(false);
            viewModel.setErrorData(null);

            addressFormFragment.showAddressError(null);
            addressFormFragment.showZipError(null);

            if (addressChangeListener!=null){
                addressChangeListener.onAddressModelChanged(viewModel);
            }
        }

        @Override
        public void onZipDataCleared() {

            // As in onAddressCleared, the error data is kept, and the suite is not cleared here
            // either.
            viewModel.getAddress().setAddressStr("");
            viewModel.getAddress().setZip("");
            viewModel.getAddress().setCity("");
            viewModel.getAddress().setState("");
            viewModel.setFullAddress("");
            viewModel.setTypeChanged(false);

            if (addressChangeListener!=null){
                addressChangeListener.onAddressModelChanged(viewModel);
            }
        }
    };

    public void setViewModel(FreelancerAddressViewModel viewModel){
        // The field is set at once so listener callbacks use this model right away, while binding
        // the views is deferred to the view's message queue.
        this.viewModel = viewModel;
        post(() -> FreelancerAddressContentView.this.bindViewModel(viewModel));
    }
    /**
     * Receives the same view model instance after every edit or clear, already updated.
     */
    public interface AddressModelListener {
        void onAddressModelChanged(FreelancerAddressViewModel viewModel);
    }
}
