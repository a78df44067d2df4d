package com.daltavik.core.utils.validators;

/**
 * Implementations keep the failure text chosen from fieldText, read back through getDescription().
 */
public interface ValidatorInterface {

        /**
         * Validates the given text
         * @param text Field text argument
         * @return Validation result
         */
        boolean isValid(String text, String[] fieldText);
        
        /**
         * Validation fail description
         * @return Description of validation fail
         */
        String getDescription();
}
