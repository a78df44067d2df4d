/*
 * Loads one array of error messages per form field from Android string-array resources when
 * constructed, then turns a pair of field kind and failure kind into one message. getError
 * switches on ValidationType to a private getter for that field, and that getter switches on
 * ErrorType to a fixed index into the field's array. The validators here take an instance in their
 * constructor and store the text it returns in their error field. Any pair that no switch covers
 * returns the empty string.
 */
package com.daltavik.core.utils.validators;

import android.content.Context;

import app.drawable.ErrorLayoutIds;

public class ErrorValidationHolder {

    /**
     * Each array's order must match the indices its getter uses, and each array needs at least as
     * many entries as that getter's highest index. For example, the name array needs four entries,
     * in the order empty, length, first symbol, input; a shorter resource throws
     * ArrayIndexOutOfBoundsException on the first lookup past its end.
     */
    public String[] mNameErrors;
    public String[] mEmailErrors;
    public String[] mPassErrors;
    public String[] mPhoneErrors;
    public String[] mZipErrors;
    public String[] mSalonNameErrors;
    public String[] mBusinessWebsiteErrors;
    public String[] mStreetErrors;
    public String[] mBusinessTaxIdErrors;
    public String[] mSsnErrors;
    public String[] mSsnLastNumbersErrors;
    public String[] mExpiryDateErrors;
    public String[] mCvcErrors;
    public String[] mAccountNumberErrors;
    public String[] mRoutingNumberErrors;
    public String[] mSecurityCodeErrors;
    public String[] mSizeAvailabilityErrors;

    /**
     * Reads all seventeen arrays once, up front, so later lookups never touch resources. A
     * resource id with no matching array makes getStringArray throw Resources.NotFoundException
     * here, not at lookup time.
     */
    public ErrorValidationHolder(Context context) {
        mNameErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_name_errors);
        mEmailErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_email_errors);
        mPassErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_password_errors);
        mPhoneErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_phone_errors);
        mZipErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_zip_errors);
        mSalonNameErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_salon_name_errors);
        mBusinessWebsiteErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_business_website_errors);
        mStreetErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_street_address_errors);
        mBusinessTaxIdErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_business_tax_id_errors);
        mSsnErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_ssn_errors);
        mSsnLastNumbersErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_ssn_last_numbers_errors);
        mExpiryDateErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_expiry_date_errors);
        mCvcErrors = context.getResources().getStringArray(ErrorLayoutIds.edit_view_cvc_errors);
        mAccountNumberErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_account_number_errors);
        mRoutingNumberErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_routing_number_errors);
        mSecurityCodeErrors =
                context.getResources().getStringArray(ErrorLayoutIds.edit_view_security_code_errors);
        // This field's resource id has an education prefix, unlike the other sixteen. Its getter
        // reads up to index 3.
        mSizeAvailabilityErrors =
            context.getResources().getStringArray(
                    ErrorLayoutIds.education_edit_view_size_availability_errors);
    }

    /**
     * Switching on a null validationType throws NullPointerException. ACCOUNT_NAME has no case in
     * this switch, so it always returns the empty string. Example: STREET_ADDRESS with
     * WRONG_FIRST_SYMBOL goes to getStreetError, which returns mStreetErrors[2].
     */
    public String getError(ValidationType validationType, ErrorType errorType) {
        // This stays the result when no case matches, so callers get an empty string and never
        // null for unmapped pairs.
        String result = "";
        switch (validationType) {
            case NAME:
                result = getNameError(errorType);
                break;
            case EMAIL:
                result = getEmailError(errorType);
                break;
            case PASSWORD:
                result = getPassError(errorType);
                break;
            case PHONE:
                result = getPhoneError(errorType);
                break;
            case ZIP:
                result = getZipError(errorType);
                break;
            case SALON_NAME:
                result = getSalonNameError(errorType);
                break;
            case BUSINESS_WEBSITE:
                result = getBusinessWebsiteError(errorType);
                break;
            case STREET_ADDRESS:
                result = getStreetError(errorType);
                break;
            case BUSINESS_TAX_ID:
                result = getBusinessTaxIdError(errorType);
                break;
            case SSN:
                result = getSSNError(errorType);
                break;
            case SSN_LAST_NUMBERS:
                result = getSsnLastNumbersError(errorType);
                break;
            case EXPIRY_DATE:
                result = getExpiryDateError(errorType);
                break;
            case CVC:
                result = getCvcError(errorType);
                break;
            case ACCOUNT_NUMBER:
                result = getAccountNumberError(errorType);
                break;
            case ROUTING_NUMBER:
                result = getRoutingNumberError(errorType);
                break;
            case SECURITY_CODE:
                result = getSecurityCodeError(errorType);
                break;
            case EDUCATION_CLASS_AVAILABILITY:
                result = getEducationSizeAvailabilityError(errorType);
                break;
        }
        return result;
    }

    /**
     * Like most of the getters below, this maps only EMPTY_FIELD to index 0 and WRONG_LENGTH to
     * index 1. Any other ErrorType returns the empty string.
     */
    private String getSsnLastNumbersError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mSsnLastNumbersErrors[0];
                break;
            case WRONG_LENGTH:
                result = mSsnLastNumbersErrors[1];
                break;
        }
        return result;
    }

    private String getExpiryDateError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mExpiryDateErrors[0];
                break;
            case WRONG_LENGTH:
                result = mExpiryDateErrors[1];
                break;
        }
        return result;
    }

    private String getSSNError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mSsnErrors[0];
                break;
            case WRONG_LENGTH:
                result = mSsnErrors[1];
                break;
        }
        return result;
    }

    private String getBusinessTaxIdError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mBusinessTaxIdErrors[0];
                break;
            case WRONG_LENGTH:
                result = mBusinessTaxIdErrors[1];
                break;
        }
        return result;
    }

    private String getAccountNumberError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mAccountNumberErrors[0];
                break;
            case WRONG_LENGTH:
                result = mAccountNumberErrors[1];
                break;
        }
        return result;
    }

    private String getRoutingNumberError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mRoutingNumberErrors[0];
                break;
            case WRONG_LENGTH:
                result = mRoutingNumberErrors[1];
                break;
        }
        return result;
    }

    /**
     * Indices differ from the name and street layout: WRONG_FIRST_SYMBOL is index 1 here, not 2.
     * WRONG_VALUE is mapped only in this getter, at index 3.
     */
    private String getEducationSizeAvailabilityError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mSizeAvailabilityErrors[0];
                break;
            case WRONG_FIRST_SYMBOL:
                result = mSizeAvailabilityErrors[1];
                break;
            case WRONG_INPUT:
                result = mSizeAvailabilityErrors[2];
                break;
            case WRONG_VALUE:
                result = mSizeAvailabilityErrors[3];
                break;
        }
        return result;
    }

    private String getSecurityCodeError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mSecurityCodeErrors[0];
                break;
            case WRONG_LENGTH:
                result = mSecurityCodeErrors[1];
                break;
        }
        return result;
    }

    /**
     * WRONG_INPUT sits at index 1 because this field has no length case. WRONG_LENGTH therefore
     * returns the empty string.
     */
    private String getBusinessWebsiteError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mBusinessWebsiteErrors[0];
                break;
            case WRONG_INPUT:
                result = mBusinessWebsiteErrors[1];
                break;
        }
        return result;
    }

    private String getCvcError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mCvcErrors[0];
                break;
            case WRONG_LENGTH:
                result = mCvcErrors[1];
                break;
        }
        return result;
    }

    private String getZipError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mZipErrors[0];
                break;
            case WRONG_LENGTH:
                result = mZipErrors[1];
                break;
        }
        return result;
    }

    /**
     * Uses four entries in the order empty, length, first symbol, input. The name and salon-name
     * getters use the same order.
     */
    private String getStreetError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mStreetErrors[0];
                break;
            case WRONG_LENGTH:
                result = mStreetErrors[1];
                break;
            case WRONG_FIRST_SYMBOL:
                result = mStreetErrors[2];
                break;
            case WRONG_INPUT:
                result = mStreetErrors[3];
                break;
        }
        return result;
    }

    private String getNameError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mNameErrors[0];
                break;
            case WRONG_LENGTH:
                result = mNameErrors[1];
                break;
            case WRONG_FIRST_SYMBOL:
                result = mNameErrors[2];
                break;
            case WRONG_INPUT:
                result = mNameErrors[3];
                break;
        }
        return result;
    }

    /**
     * WRONG_INPUT is index 2 here, because email has no first-symbol case.
     */
    private String getEmailError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mEmailErrors[0];
                break;
            case WRONG_LENGTH:
                result = mEmailErrors[1];
                break;
            case WRONG_INPUT:
                result = mEmailErrors[2];
                break;
        }
        return result;
    }

    private String getPassError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mPassErrors[0];
                break;
            case WRONG_LENGTH:
                result = mPassErrors[1];
                break;
        }
        return result;
    }

    private String getSalonNameError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mSalonNameErrors[0];
                break;
            case WRONG_LENGTH:
                result = mSalonNameErrors[1];
                break;
            case WRONG_FIRST_SYMBOL:
                result = mSalonNameErrors[2];
                break;
            case WRONG_INPUT:
                result = mSalonNameErrors[3];
                break;
        }
        return result;
    }

    private String getPhoneError(ErrorType errorType) {
        String result = "";
        switch (errorType) {
            case EMPTY_FIELD:
                result = mPhoneErrors[0];
                break;
            case WRONG_LENGTH:
                result = mPhoneErrors[1];
                break;
        }
        return result;
    }

    /**
     * These constants are switch labels only; no getter uses their ordinal as an index. The index
     * for one ErrorType can differ from field to field.
     */
    public enum ErrorType {
        EMPTY_FIELD,
        WRONG_LENGTH,
        WRONG_FIRST_SYMBOL,
        WRONG_INPUT,
        WRONG_VALUE
    }

    /**
     * One constant per field kind accepted by getError. Adding a constant without a case in
     * getError makes it return the empty string.
     */
    public enum ValidationType {
        NAME, EMAIL, PASSWORD, PHONE, ZIP, SALON_NAME,
        BUSINESS_WEBSITE, STREET_ADDRESS, BUSINESS_TAX_ID,
        SSN, SSN_LAST_NUMBERS, EXPIRY_DATE, CVC, ACCOUNT_NAME,
        ACCOUNT_NUMBER, ROUTING_NUMBER, SECURITY_CODE,
        EDUCATION_CLASS_AVAILABILITY
    }

}
