/*
 * Validates a name with messages the caller passes in. The examples array must hold three entries,
 * in the order empty, too short, and non-letter first character.
 */
package com.daltavik.core.utils.validators;

public class NameEditValidation implements ValidatorInterface {

    public static final int MIN_LENGTH = 2;

    /**
     * Not cleared after a successful check.
     */
    public String mError;

    @Override
    public boolean isValid(String input, String[] examples) {

        if (input == null || input.length() == 0) {
            mError = examples[0];
            return false;
        }
        if (input.length() < MIN_LENGTH) {
            mError = examples[1];
            return false;
        }
        if (!Character.isLetter(input.charAt(0))) {
            mError = examples[2];
            return false;
        }
        return true;
    }

    @Override
    public String getDescription() {
        return mError;
    }
}
