/*
 * Callback signalling that an operation has finished.
 */
package app.ui.callback;

public interface VoidCallback {
    void onDone();
}
