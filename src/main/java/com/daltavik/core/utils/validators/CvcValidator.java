/*
 * Checks that a card security code is present and at least three characters long, with messages
 * taken from the error holder.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.EMPTY_FIELD;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_LENGTH;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ValidationType.CVC;

/**
 * Validation for CVC
 */

public class CvcValidator extends BaseValidator{

    public static final int MIN_LENGTH = 3;

    public ErrorValidationHolder mErrorHolder;

    public CvcValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String value) {
        if (TextUtils.isEmpty(value)) {
            mError = mErrorHolder.getError(CVC, EMPTY_FIELD);
            return false;
        }
        // There is no upper bound and no digit check: "12" fails with WRONG_LENGTH, while "1234"
        // or "abc" pass.
        if (value.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(CVC, WRONG_LENGTH);
            return false;
        }
        return true;
    }
}
