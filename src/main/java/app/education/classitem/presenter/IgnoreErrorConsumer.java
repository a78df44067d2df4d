package app.education.classitem.presenter;

import io.reactivex.functions.Consumer;

// Error callback that deliberately ignores failures of the permission request.
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    /**
     * Empty on purpose: a failed request leaves the view unchanged.
     */
    @Override
    public final void accept(Throwable throwable) {

    }
}
