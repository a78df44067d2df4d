/*
 * Fallback action that never matches a link and does nothing when executed, so a dispatcher can
 * always call execute on its choice.
 */
package app.deeplink;

import android.net.Uri;

public class NoOpLinkHandler implements DeepLinkAction {

    /**
     * <code>NoOpLinkHandler</code> does not handle anything.
     */
    public static final DeepLinkAction instance = new NoOpLinkHandler();

    @Override
    public boolean matches(Uri link) {
        return false;
    }

    @Override
    public void execute() { /* No Op */ }
}
