package app.ui.payments.profile;

import io.reactivex.functions.Consumer;

// Ignores the result of saving the payment profile.
public final class BooleanResultConsumer implements Consumer {

    public static final BooleanResultConsumer instance = new BooleanResultConsumer();

    private BooleanResultConsumer() {
    }

    @Override
    public final void accept(Object object) {
        // Any emitted value that is not a Boolean throws ClassCastException here.
        Boolean result = (Boolean) object;
    }
}
