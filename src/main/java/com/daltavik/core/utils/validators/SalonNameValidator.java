/*
 * Validates a salon name with four ordered checks: empty, length, first character, then a
 * whole-string regex. Checking stops at the first failure, which stores its SALON_NAME error in
 * mError, so the order decides which error a bad input reports.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class SalonNameValidator extends BaseValidator {

    public static final String NAME_REGEX = "^[a-zA-Z0-9'\\-\\s.&+!?]+";
    public static final int MIN_LENGTH = 2;

    public ErrorValidationHolder mErrorHolder;

    public SalonNameValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {
        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SALON_NAME, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SALON_NAME, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }

        // Character.isLetter also accepts non-ASCII letters, so "Élan" passes here and is then
        // rejected by the regex with WRONG_INPUT, while " Spa" fails here with WRONG_FIRST_SYMBOL.
        char firstLetter = input.charAt(0);
        if (!(Character.isLetter(firstLetter) || Character.isDigit(firstLetter))) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SALON_NAME, ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
            return false;
        }

        String pattern = NAME_REGEX;
        // Pattern.matches needs the whole string to match, so a single character outside the set
        // fails it, such as the comma in "Cut, Color".
        if (!Pattern.matches(pattern, input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.SALON_NAME, ErrorValidationHolder.ErrorType.WRONG_INPUT);
            return false;
        }

        return true;
    }

}
