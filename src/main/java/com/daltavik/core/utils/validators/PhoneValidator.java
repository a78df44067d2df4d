/*
 * Rejects an empty phone number, then one shorter than MIN_LENGTH, and puts the holder's matching
 * PHONE message into the inherited error field.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class PhoneValidator extends BaseValidator {

    public static final String PHONE_FORMAT = "([000]) [000]-[0000]";
    public static final String PHONE_NEEDLESS_SYMBOLS = "[-()\\s+]";
    public static final int USA_COUNTRY_CODE = 1;
    public static final String PLUS = "+";
    public static final int MIN_LENGTH = 10;
    public static final int MAX_LENGTH = 12;

    public ErrorValidationHolder mErrorHolder;

    public PhoneValidator(ErrorValidationHolder errorHolder) {
        this.mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {

        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.PHONE,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }
        // Counts the raw string, so spaces, dashes and parentheses count toward the ten. For
        // example, "123456789" has nine characters and gets WRONG_LENGTH. No upper bound is
        // checked here.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.PHONE,
                    ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }
        return true;
    }
}
