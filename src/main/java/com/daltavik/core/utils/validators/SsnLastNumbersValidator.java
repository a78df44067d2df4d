/*
 * Checks the last-digits SSN field only for being non-empty and at least four characters long. On
 * failure it sets mError from the holder's SSN_LAST_NUMBERS errors.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class SsnLastNumbersValidator extends BaseValidator {

    public static final int MIN_LENGTH = 4;

    public ErrorValidationHolder mErrorHolder;

    public SsnLastNumbersValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {
        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SSN_LAST_NUMBERS, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        // Only the length is tested: "12ab" passes and "123" reports WRONG_LENGTH.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SSN_LAST_NUMBERS, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }

        return true;
    }
}
