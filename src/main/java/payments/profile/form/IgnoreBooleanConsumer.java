/*
 * Stateless consumer shared through INSTANCE that discards each Boolean, used where an Rx
 * subscribe call needs an onNext handler.
 */
package payments.profile.form;

import io.reactivex.functions.Consumer;

public final class IgnoreBooleanConsumer implements Consumer<Boolean> {
    public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer();

    private IgnoreBooleanConsumer() {
    }

    @Override
    public final void accept(Boolean val) {
    }
}
