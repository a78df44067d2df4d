package app.artist.service.listener;

import io.reactivex.functions.Consumer;

// Ignores the emitted result; failures are handled by the error callback.
public final class ArtistServiceDeleteConsumer implements Consumer {
    /**
     * Stateless, so one shared instance can serve every subscription.
     */
    public static final ArtistServiceDeleteConsumer INSTANCE = new ArtistServiceDeleteConsumer();

    private ArtistServiceDeleteConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
