/*
 * Shared, stateless error consumer that discards failures from the storage permission request, so
 * a failed request shows neither a picker nor the denial message.
 */
package d.d.a.i.m.w0.galleryitem;

import io.reactivex.functions.Consumer;

public final class PermissionErrorIgnorer implements Consumer<Throwable> {

    public static final PermissionErrorIgnorer INSTANCE = new PermissionErrorIgnorer();

    private PermissionErrorIgnorer() {

    }

    @Override
    public final void accept(Throwable throwable) {

        // do nothing
    }
}
