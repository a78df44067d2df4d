/*
 * Shared, stateless onNext handler for requests whose body is not used, so callers learn the
 * outcome only through their error and completion callbacks.
 */
package app.mobile.core.ui.professional.profile.artist.categories;

import com.daltavik.core.data.network.responses.EmptyResponse;

import io.reactivex.functions.Consumer;

// Ignores the body of a successful request
public final class EmptyResponseConsumer implements Consumer<EmptyResponse> {

    /**
     * A single instance is enough because the class holds no state, and the private constructor
     * stops any other instance from being made.
     */
    public static final EmptyResponseConsumer INSTANCE = new EmptyResponseConsumer();

    private EmptyResponseConsumer() {
    }

    @Override
    public final void accept(EmptyResponse response) {
    }
}
