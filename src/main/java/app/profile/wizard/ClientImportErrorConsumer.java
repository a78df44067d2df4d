/*
 * Stateless singleton Consumer that drops any Throwable it receives; attachView uses it for the
 * R14 flag query.
 */
package app.profile.wizard;

import io.reactivex.functions.Consumer;

public final class ClientImportErrorConsumer implements Consumer<Throwable> {
    public static final ClientImportErrorConsumer INSTANCE = new ClientImportErrorConsumer();

    private ClientImportErrorConsumer() {

    }

    @Override
    public final void accept(Throwable it) {
    }
}
