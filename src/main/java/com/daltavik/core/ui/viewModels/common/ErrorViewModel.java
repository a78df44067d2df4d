package com.daltavik.core.ui.viewModels.common;

/**
 * Result of a call that can fail: hasError tells whether it did, message holds the text to show.
 */
public class ErrorViewModel {
    public boolean hasError;
    public String message;

    public boolean hasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
