/*
 * Reports whether a zip string is non-empty and at least five characters long. The holder's ZIP
 * error for the failed check goes into mError.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class ZipValidator extends BaseValidator {

    public static final int MIN_LENGTH = 5;

    public ErrorValidationHolder mErrorHolder;

    public ZipValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {
        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.ZIP, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        // Only the length is tested: "1234" gives WRONG_LENGTH, while "12345" and "12345-6789"
        // both pass.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.ZIP, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }

        return true;
    }

}
