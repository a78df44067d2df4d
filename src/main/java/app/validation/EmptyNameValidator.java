/*
 * Rejects a name only when it is null or the empty string, and records the name's empty-field
 * error for the caller.
 */
package app.validation;

import android.text.TextUtils;

import com.daltavik.core.utils.validators.BaseValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

public class EmptyNameValidator extends BaseValidator {
	
	public ErrorValidationHolder errors;
	
	public EmptyNameValidator(ErrorValidationHolder errors) {
		super();
		this.errors = errors;
	}

	@Override
	public boolean isValid(String name) {
		// Whitespace-only text such as " " counts as non-empty and passes.
		if (TextUtils.isEmpty(name)) {
			mError = errors.getError(ErrorValidationHolder.ValidationType.NAME, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
			return false;
		} else {
			return true;
		}
	}
}
