/*
 * Checks that a website value is present and matches Android's web URL pattern, recording the
 * matching error message on failure.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;
import android.util.Patterns;

import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.EMPTY_FIELD;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ErrorType.WRONG_INPUT;
import static com.daltavik.core.utils.validators.ErrorValidationHolder.ValidationType.BUSINESS_WEBSITE;

/**
 * Validation for BusinessWebsite
 */

public class BusinessWebsiteValidator extends BaseValidator {

    public ErrorValidationHolder mErrorHolder;

    public BusinessWebsiteValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String value) {
        if (TextUtils.isEmpty(value)) {
            mError = mErrorHolder.getError(BUSINESS_WEBSITE, EMPTY_FIELD);
            return false;
        }
        // matches() requires the whole value to fit the pattern, so a URL with extra text around
        // it is rejected with WRONG_INPUT.
        if (!Patterns.WEB_URL.matcher(value).matches()) {
            mError = mErrorHolder.getError(BUSINESS_WEBSITE, WRONG_INPUT);
            return false;
        }
        // mError is left unchanged on success, so an earlier message remains readable.
        return true;
    }
}
