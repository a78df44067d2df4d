/*
 * Checks a name in three steps: not empty, at least two characters, then only allowed characters.
 * The first failing step records its matching error and stops the check.
 */
package app.validation;

import android.text.TextUtils;

import com.daltavik.core.utils.validators.BaseValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import java.util.regex.Pattern;

public class NameValidator2 extends BaseValidator {
	
	public ErrorValidationHolder errors;
	
	public NameValidator2(ErrorValidationHolder errors) {
		super();
		this.errors = errors;
	}

	@Override
	public boolean isValid(String name) {
		
		if (TextUtils.isEmpty(name)) {
			mError = errors.getError(ErrorValidationHolder.ValidationType.NAME, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
			return false;
		}
		
		// A single character such as "A" gets the length error, because the empty check has
		// already run.
		if (name.length() < 2 ) {
			mError = errors.getError(ErrorValidationHolder.ValidationType.NAME, ErrorValidationHolder.ErrorType.WRONG_LENGTH);
			return false;
		}
        
        // The whole string must match, so "O'Neil-Smith, Jr." passes but "José" fails on the
        // accented letter.
        if (!Pattern.matches("^[a-zA-Z0-9'\\-\\s.,]+", name)) {
        	mError = errors.getError(ErrorValidationHolder.ValidationType.NAME, ErrorValidationHolder.ErrorType.WRONG_INPUT);
        	return false;
        }
        return true;
	}
}
