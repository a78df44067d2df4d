/*
 * Checks an account number for presence and minimum length, storing a message from the error
 * holder on the first failing check.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.EMPTY_FIELD;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_LENGTH;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ValidationType.ACCOUNT_NUMBER;

public class AccountNumberValidation extends BaseValidator {

    public static final int MIN_LENGTH = 10;

    public ErrorValidationHolder mErrorHolder;

    public AccountNumberValidation(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String value) {
        // TextUtils.isEmpty covers both null and empty strings, so the length check below never
        // sees null.
        if (TextUtils.isEmpty(value)) {
            mError = mErrorHolder.getError(ACCOUNT_NUMBER, EMPTY_FIELD);
            return false;
        }
        // Length counts every character, spaces included: a 9-character value fails with
        // WRONG_LENGTH, while a 10-character value passes.
        if (value.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ACCOUNT_NUMBER, WRONG_LENGTH);
            return false;
        }
        // On success mError is not reset, so getError still returns the message of any earlier
        // failure.
        return true;
    }

}
