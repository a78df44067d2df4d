/*
 * Rejects an empty expiry date, then any shorter than four characters, and each time puts the
 * holder's matching EXPIRY_DATE message into the inherited error field.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class ExpiryDateValidator extends BaseValidator {

    public static final String DATE_FORMAT = "[00]/[00]";
    public static final String DATE_NEEDLESS_SYMBOLS = "/";
    public static final int MIN_LENGTH = 4;

    public ErrorValidationHolder mErrorHolder;

    public ExpiryDateValidator(ErrorValidationHolder errorHolder) {
        this.mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {

        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.EXPIRY_DATE,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        // Counts every character, separator included, and checks only a lower bound. For example,
        // "12/2" has four characters and passes.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.EXPIRY_DATE,
                    ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;

        }

        return true;
    }
}
