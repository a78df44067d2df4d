/*
 * Shared, stateless failure listener that discards the exception; the private constructor leaves
 * instance as the only object.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener instance = new NoOpFailureListener();

    private NoOpFailureListener() { }

    @Override
    public final void onFailure(Exception exception) { /* Nothing to do */ }
}
