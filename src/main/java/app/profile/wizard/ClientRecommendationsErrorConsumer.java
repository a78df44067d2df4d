/*
 * Stateless singleton that ignores each Throwable; it serves as the error handler for the client
 * recommendation flags subscription in attachView.
 */
package app.profile.wizard;

import io.reactivex.functions.Consumer;

public final class ClientRecommendationsErrorConsumer implements Consumer<Throwable> {
    public static final ClientRecommendationsErrorConsumer INSTANCE = new ClientRecommendationsErrorConsumer();

    private ClientRecommendationsErrorConsumer() {

    }

    @Override
    public final void accept(Throwable it) {
    }
}
