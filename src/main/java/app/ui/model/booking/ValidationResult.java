/*
 * The constructor sets the valid and changed flags; warnings stays false and errors stays null
 * until they are assigned directly.
 */
package app.ui.model.booking;

import com.daltavik.core.entities.ErrorData;

import java.util.List;

public class ValidationResult {
    public boolean valid;
    public boolean warnings;
    public boolean changed;
    public List<ErrorData> errors;

    public ValidationResult(boolean valid, boolean changed) {
        this.valid = valid;
        this.changed = changed;
    }
}
