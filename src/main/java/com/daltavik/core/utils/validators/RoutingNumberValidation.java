/*
 * Rejects an empty routing number, then one under nine characters, and puts the holder's matching
 * ROUTING_NUMBER message into the inherited error field.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

public class RoutingNumberValidation extends BaseValidator {

    public ErrorValidationHolder mErrorHolder;

    /**
     * A lower bound only: "12345678" fails with WRONG_LENGTH, while nine or more characters of any
     * kind pass.
     */
    public static final int MIN_LENGTH = 9;

    public RoutingNumberValidation(ErrorValidationHolder errorHolder) {
        this.mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {

        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.ROUTING_NUMBER,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.ROUTING_NUMBER,
                    ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }
        return true;
    }
}
