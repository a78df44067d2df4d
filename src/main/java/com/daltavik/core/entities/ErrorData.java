/*
 * Holds an error that reaches the app: a message, a numeric error key and an app number. Fields
 * names the matching JSON keys.
 */
package com.daltavik.core.entities;

public class ErrorData {

    public int appNo;
    public String message;
    public int errorKey;

    public int getErrorKey() {
        return errorKey;
    }

    public void setErrorKey(int errorKey) {
        this.errorKey = errorKey;
    }

    public ErrorData() {
    }

    /**
     * Sets only the message; appNo and errorKey stay 0.
     */
    public ErrorData(String message) {
        this.message = message;
    }

    public int getAppNo() {
        return appNo;
    }

    public String getMessage() {
        return message;
    }

    public void setAppNo(int appNo) {
        this.appNo = appNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * APP_NO, MESSAGE and ERROR_KEY match this class's field names. RESPONSE has no matching field
     * here.
     */
    public static final class Fields {
        public static final String RESPONSE = "response";
        public static final String APP_NO = "appNo";
        public static final String MESSAGE = "message";
        public static final String ERROR_KEY = "errorKey";
    }
}
