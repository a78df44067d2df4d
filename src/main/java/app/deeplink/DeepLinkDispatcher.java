/*
 * Base for dispatchers that hold an ordered handler list and a replaceable queue of raw link
 * strings, which subclasses consume in dispatch.
 */
package app.deeplink;

import java.util.ArrayList;
import java.util.List;

public abstract class DeepLinkDispatcher {
    public List<String> pendingLinks;
    public final List<DeepLinkAction> handlers;

    public DeepLinkDispatcher(List<DeepLinkAction> handlers) {
        this.handlers = handlers;
        this.pendingLinks = new ArrayList<>();
    }

    public abstract void dispatch();
}
