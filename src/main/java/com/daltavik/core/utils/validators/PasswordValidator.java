/*
 * Rejects an empty password, then one under five characters, and puts the holder's matching
 * PASSWORD message into the inherited error field.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class PasswordValidator extends BaseValidator {

    public static final int MIN_LENGTH = 5;

    public ErrorValidationHolder mErrorHolder;

    public PasswordValidator(ErrorValidationHolder errorHolder) {
        this.mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {

        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.PASSWORD,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }
        // Checks length only, with no rule on content. For example, "abcd" has four characters and
        // gets WRONG_LENGTH, while "abcde" passes.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.PASSWORD,
                    ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }
        return true;
    }
}
