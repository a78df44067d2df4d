package app.artist.service.listener;

import io.reactivex.functions.Consumer;

// Ignores the emitted result; failures are handled by the error callback.
public final class ArtistServiceCreateConsumer implements Consumer {
    /**
     * Stateless, so one shared instance can serve every subscription.
     */
    public static final ArtistServiceCreateConsumer INSTANCE = new ArtistServiceCreateConsumer();

    private ArtistServiceCreateConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
