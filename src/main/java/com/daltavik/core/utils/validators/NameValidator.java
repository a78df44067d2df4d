/*
 * Checks a name in four steps: present, at least two characters, a letter first, then only allowed
 * characters. The first step that fails puts the holder's matching NAME message into the inherited
 * error field and returns false.
 */
package com.daltavik.core.utils.validators;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NameValidator extends BaseValidator {

    public static final int MIN_LENGTH = 2;
    /**
     * Allows ASCII letters, apostrophe, hyphen, whitespace and period. Pattern.matches needs the
     * whole string to match, so "O'Neil" passes and "Anna2" fails.
     */
    public static final String NAME_REGEX = "^[a-zA-Z'\\-\\s.]+";

    public ErrorValidationHolder mErrorHolder;

    public NameValidator(ErrorValidationHolder errorHolder) {
        this.mErrorHolder = errorHolder;
    }

    @Override
    public boolean isValid(String input) {

        if (TextUtils.isEmpty(input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.NAME,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            return false;
        }

        if (input.length() < MIN_LENGTH) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.NAME,
                    ErrorValidationHolder.ErrorType.WRONG_LENGTH);
            return false;
        }
        // Runs before the regex, so "-Ann" gets the first-symbol message rather than the input
        // message. Character.isLetter accepts non-ASCII letters, so "Élan" passes here but then
        // fails the regex with WRONG_INPUT.
        if (!Character.isLetter(input.charAt(0))) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.NAME,
                    ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
            return false;
        }
        if (!Pattern.matches(NAME_REGEX, input)) {
            mError = mErrorHolder.getError(ErrorValidationHolder.ValidationType.NAME,
                    ErrorValidationHolder.ErrorType.WRONG_INPUT);
            return false;
        }
        return true;
    }
}
