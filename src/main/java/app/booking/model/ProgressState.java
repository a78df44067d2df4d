/*
 * Pairs elapsed milliseconds with a status code.
 */
package app.booking.model;

/**
 * Progress state with a status code.
 */
public class ProgressState {
    public long elapsedMillis;
    public int code;

    public ProgressState(long current, int status) {
        this.elapsedMillis = current;
        this.code = status;
    }

    /**
     * True only for code 2; any other code, including 0, is not complete.
     */
    public boolean isComplete() {
        return code == 2;
    }
}
