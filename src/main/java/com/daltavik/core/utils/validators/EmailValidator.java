/*
 * Checks that an email is present, at least eight characters long and shaped like an address. It
 * stops at the first failing check and stores that check's message from the error holder.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;
import android.util.Patterns;

import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.EMPTY_FIELD;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_INPUT;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_LENGTH;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ValidationType.EMAIL;

/**
 * Validation for Email
 */

public class EmailValidator extends BaseValidator {

    public static final int MIN_LENGTH = 8;

    public ErrorValidationHolder mErrorHolder;

    public EmailValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String value) {
        if (TextUtils.isEmpty(value)) {
            mError = mErrorHolder.getError(EMAIL, EMPTY_FIELD);
            return false;
        }
        if (value.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(EMAIL, WRONG_LENGTH);
            return false;
        }
        // Reaching this line already means the length is at least 8, so the pattern match alone
        // decides. matches() requires the whole value to fit Patterns.EMAIL_ADDRESS.
        if (value.length() >= MIN_LENGTH && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            mError = mErrorHolder.getError(EMAIL, WRONG_INPUT);
            return false;
        }
        // mError keeps any earlier message on success.
        return true;
    }

}
