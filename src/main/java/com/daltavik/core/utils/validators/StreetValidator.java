/*
 * Validates a street address with ordered checks: empty, length, first character, then a
 * whole-string regex. The first check that fails stores its STREET_ADDRESS error in mError and
 * returns false.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StreetValidator extends BaseValidator {

    /**
     * Unlike the salon-name pattern, this one allows commas and parentheses but not ! or ?, so "12
     * Oak St, Apt (B)" matches.
     */
    public static final String STREET_REGEX = "^[a-zA-Z0-9'\\-\\s.,&+()]+";
    public static final int MIN_LENGTH = 2;

    public ErrorValidationHolder mErrorHolder;

    public StreetValidator(ErrorValidationHolder errorHolder) {
        mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {
        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.STREET_ADDRESS, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        // A one-character input fails here before the first-character check, so "#" reports
        // WRONG_LENGTH while "#5" reports WRONG_FIRST_SYMBOL.
        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.STREET_ADDRESS, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }

        char firstLetter = input.charAt(0);
        if (!(Character.isLetter(firstLetter) || Character.isDigit(firstLetter))) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.STREET_ADDRESS, ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
            return false;
        }

        String pattern = STREET_REGEX;
        if (!Pattern.matches(pattern, input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.STREET_ADDRESS, ErrorValidationHolder.ErrorType.WRONG_INPUT);
            return false;
        }

        return true;
    }

}
