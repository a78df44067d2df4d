/*
 * Validates an email with caller-supplied messages instead of an error holder, returning the
 * failure text through getDescription.
 */
package com.daltavik.core.utils.validators;

import android.util.Patterns;

public class EmailEditValidation implements ValidatorInterface {

    public static final int MIN_LENGTH = 8;

    public String mError;

    /**
     * The messages array is read by index: 0 for empty, 1 for too short, 2 for bad format. It must
     * be long enough for whichever check fails.
     */
    @Override
    public boolean isValid(String value, String[] messages) {
        if (value == null || value.length() == 0) {
            mError = messages[0];
            return false;
        }
        // A value that passes this length check must still match the email pattern below.
        if (value.length() < MIN_LENGTH) {
            mError = messages[1];
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            mError = messages[2];
            return false;
        }
        return true;
    }

    @Override public String getDescription() {
        return mError;
    }
}
