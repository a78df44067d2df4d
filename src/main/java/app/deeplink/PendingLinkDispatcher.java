/*
 * Empties the queue of link strings by asking Firebase Dynamic Links to resolve each one. The
 * resolved link, or the original link when no data comes back, goes to the first handler that
 * matches it. Failed lookups are dropped without any action.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;
import java.util.List;

public class PendingLinkDispatcher extends DeepLinkDispatcher {
    public PendingLinkDispatcher(List<DeepLinkAction> handlers) {
        super(handlers);
    }

    @Override
    public void dispatch() {
        for (String link : pendingLinks) {
            if (!TextUtils.isEmpty(link) && Uri.parse(link) != null) {
                Uri deepLink = Uri.parse(link);
                // Resolution is asynchronous, so handlers run later in the success callback, not
                // inside this loop.
                Task<PendingDynamicLinkData> result = FirebaseDynamicLinks.getInstance().getDynamicLink(deepLink);

                result.addOnSuccessListener(dynamicLinkData -> resolveAndExecute(deepLink, dynamicLinkData))
                        .addOnFailureListener(NoOpFailureListener.instance);
            }
        }

        // The queue is replaced right after the lookups start, so each link is sent only once,
        // even though the callbacks have not run yet.
        pendingLinks = new ArrayList<>();
    }

    public void resolveAndExecute(Uri currentDeepLink, PendingDynamicLinkData pendingLink) {
        // A resolved dynamic link replaces the original one, even when it carries no deep link.
        Uri deepLink = pendingLink != null ? pendingLink.getLink() : currentDeepLink;
        DeepLinkAction handler = NoOpLinkHandler.instance;

        // Handler order sets priority: the first match wins and later handlers are never asked.
        for (DeepLinkAction action : handlers) {
            if (action.matches(deepLink)) {
                handler = action;

                break;
            }
        }

        handler.execute();
    }
}
