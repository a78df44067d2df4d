/*
 * Checks that a zip string is non-empty and at least five characters long, taking the failure
 * message from the caller's fieldText array.
 */
package com.daltavik.core.utils.validators;

public class ZipEditValidation implements ValidatorInterface {

    public static final int MIN_LENGTH = 5;

    public String description;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isValid(String text, String[] fieldText) {
        // Index 0 is read for empty input and index 1 for short input; a passing call leaves
        // description unchanged.
        if (text == null || text.length() == 0) {
            description = fieldText[0];
            return false;
        }
        int length = text.length();
        if (length < MIN_LENGTH) {
            description = fieldText[1];
            return false;
        }
        return true;
    }

}
