/*
 * Checks that a business tax ID is present and at least nine characters long, taking failure
 * messages from the error holder.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.EMPTY_FIELD;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_LENGTH;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ValidationType.BUSINESS_TAX_ID;

/**
 * Validation for BusinessTaxID
 */

public class BusinessTaxIdValidator extends BaseValidator {

    public static final String TAX_ID_NEEDLESS_SYMBOLS = "-";
    public static final String TAX_ID_FORMAT = "[00]-[0000000]";

    public static final int MIN_LENGTH = 9;

    public ErrorValidationHolder mErrorHolder;

    public BusinessTaxIdValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String value) {
        if (TextUtils.isEmpty(value)) {
            mError = mErrorHolder.getError(BUSINESS_TAX_ID, EMPTY_FIELD);
            return false;
        }
        // Any character counts toward the nine, hyphens included: "12-345678" has 9 characters and
        // passes, while "12345678" has 8 and fails with WRONG_LENGTH.
        if (value.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(BUSINESS_TAX_ID, WRONG_LENGTH);
            return false;
        }
        // Only presence and length are checked, so letters pass as well. mError keeps its previous
        // value on success.
        return true;
    }
}
