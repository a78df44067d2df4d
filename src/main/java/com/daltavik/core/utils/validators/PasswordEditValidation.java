/*
 * Checks a password with messages the caller passes in: examples[0] when it is null or empty,
 * examples[1] when it is under five characters.
 */
package com.daltavik.core.utils.validators;

public class PasswordEditValidation implements ValidatorInterface {

    public static final int MIN_LENGTH = 5;

    public String mError;

    @Override
    public boolean isValid(String input, String[] examples) {

        // A null input takes this branch, so the length check below never sees null.
        if (input == null || input.length() == 0) {
            mError = examples[0];
            return false;
        }
        if (input.length() < MIN_LENGTH) {
            mError = examples[1];
            return false;
        }
        return true;
    }

    @Override
    public String getDescription() {
        return mError;
    }
}
