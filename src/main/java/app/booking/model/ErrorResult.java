/*
 * Carries a success flag fixed at construction plus an error list; hasErrors and errors are set
 * separately and are not derived from success.
 */
package app.booking.model;

import com.daltavik.core.entities.ErrorData;

import java.util.List;

/**
 * Result wrapper carrying error data.
 */
public class ErrorResult {
    public boolean hasErrors;
    public List<ErrorData> errors;
    public boolean success;

    public ErrorResult(boolean isOk) {
        this.success = isOk;
    }
}
