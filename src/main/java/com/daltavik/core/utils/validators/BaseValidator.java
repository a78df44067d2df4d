/*
 * Base for field validators: subclasses decide validity and record a message in the shared error
 * field, which getError returns.
 */
package com.daltavik.core.utils.validators;

public abstract class BaseValidator {
    
    public String mError;

    public abstract boolean isValid(final String value);

    public String getError() {
        return mError;
    }

}
