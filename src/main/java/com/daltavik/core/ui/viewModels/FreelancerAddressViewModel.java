/*
 * Holds one address entry for display and editing, built by one of two factories: addressViewModel
 * wraps an existing Address with its formatted text, and newAddressViewModel makes a placeholder
 * with an empty Address and caller-given text, flagged isNewAddress. Validation results are
 * attached later through setErrorData as an ErrorData. The boolean flags of that ErrorData, not
 * its message strings, decide hasError.
 */
package com.daltavik.core.ui.viewModels;

import com.daltavik.core.entities.address.Address;

public class FreelancerAddressViewModel {

    /**
     * Wraps an existing address. isNewAddress is set to false, and errorData and isTypeChanged
     * keep their defaults, null and false.
     */
    public static FreelancerAddressViewModel addressViewModel(Address address,
                                                              String fullAddress,
                                                              int headerIndex) {
        FreelancerAddressViewModel addressViewModel = new FreelancerAddressViewModel();
        addressViewModel.headerIndex = headerIndex;
        addressViewModel.isNewAddress = false;
        addressViewModel.fullAddress = fullAddress;
        addressViewModel.address = address;

        return addressViewModel;
    }

    /**
     * Builds the placeholder entry. The given text goes into fullAddress in place of a formatted
     * address, and a fresh Address is created so getAddress returns an object, not null, until
     * setAddress replaces it.
     */
    public static FreelancerAddressViewModel newAddressViewModel(String noAddresses, int headerIndex) {
        FreelancerAddressViewModel addressViewModel = new FreelancerAddressViewModel();
        addressViewModel.headerIndex = headerIndex;
        addressViewModel.isNewAddress = true;
        addressViewModel.fullAddress = noAddresses;
        addressViewModel.address = new Address();

        return addressViewModel;
    }

    public Address address;
    public ErrorData errorData;
    public String fullAddress;
    /**
     * Only set by the factories. No setter exists, so it changes only through direct field access.
     */
    public int headerIndex;
    public boolean isNewAddress;
    /**
     * Starts false in the output of both factories and changes only through setTypeChanged or the
     * field.
     */
    public boolean isTypeChanged;


    public Address getAddress() {
        return address;
    }

    // Never returns null: without error data an empty one is returned.
    public ErrorData getErrorData() {
        return errorData == null ? new ErrorData() : errorData;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getHeaderIndex() {
        return headerIndex;
    }

    /**
     * Reports an error only when error data is set and at least one of its flags is true. The
     * message strings are not checked, so a message with both flags false counts as no error.
     * Unlike getErrorData, this does not substitute an empty ErrorData for null.
     */
    public boolean hasError() {
        return errorData != null && (errorData.hasStreetError()
                || errorData.hasZipError());
    }

    public boolean isNewAddress() {
        return isNewAddress;
    }

    public boolean isTypeChanged() {
        return isTypeChanged;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setTypeChanged(boolean typeChanged) {
        isTypeChanged = typeChanged;
    }

    /**
     * Validation result for street and zip. Each has a boolean flag, which hasError reads, and a
     * separate message string. The flag and the message are set independently and nothing keeps
     * them in step.
     */
    public static class ErrorData {
        public boolean hasStreetError;
        public boolean hasZipError;
        public String streetError;
        public String zipError;

        public String getStreetError() {
            return streetError;
        }

        public String getZipError() {
            return zipError;
        }

        public boolean hasStreetError() {
            return hasStreetError;
        }

        public boolean hasZipError() {
            return hasZipError;
        }

        public void setHasStreetError(boolean hasStreetError) {
            this.hasStreetError = hasStreetError;
        }

        public void setHasZipError(boolean hasZipError) {
            this.hasZipError = hasZipError;
        }

        public void setStreetError(String streetError) {
            this.streetError = streetError;
        }

        public void setZipError(String zipError) {
            this.zipError = zipError;
        }
    }
}
