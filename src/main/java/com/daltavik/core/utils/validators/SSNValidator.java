/*
 * Checks an SSN string for emptiness and minimum length. On failure it stores the holder's SSN
 * error for that check in the inherited mError and returns false.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class SSNValidator extends BaseValidator {

    public static final String SSN_NEEDLESS_SYMBOLS = "-";
    public static final int MIN_LENGTH = 9;
    public static final String SSN_FORMAT = "[000]-[00]-[0000]";

    public ErrorValidationHolder mErrorHolder;

    public SSNValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {
        // TextUtils.isEmpty is true for both null and "", so null input reports EMPTY_FIELD
        // instead of throwing.
        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SSN, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        // Every character counts toward the nine, dashes included, so "123-45-6" (8 characters)
        // reports WRONG_LENGTH.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SSN, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }

        return true;
    }

}
