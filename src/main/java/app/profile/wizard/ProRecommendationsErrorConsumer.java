/*
 * Singleton Consumer that ignores every error; attachView passes it for the pro recommendation
 * flags, so hasOrders keeps its value on failure.
 */
package app.profile.wizard;

import io.reactivex.functions.Consumer;

public final class ProRecommendationsErrorConsumer implements Consumer<Throwable> {
    public static final ProRecommendationsErrorConsumer INSTANCE = new ProRecommendationsErrorConsumer();

    private ProRecommendationsErrorConsumer() {

    }

    @Override
    public final void accept(Throwable it) {
    }
}
