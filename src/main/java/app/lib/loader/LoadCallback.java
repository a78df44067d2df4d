/*
 * Callback reporting whether a load succeeded or failed with a Throwable.
 */
package app.lib.loader;

public interface LoadCallback {
    public void onSuccess();
    public void onError(Throwable t);
}
