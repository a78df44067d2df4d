package professional.client.edit;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that drops every value it gets. The constructor is private, so share
 * INSTANCE.
 */
public final class IgnoreResultConsumer implements Consumer {

	public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

	private IgnoreResultConsumer() {
	}

	// The result is not used; completion is handled separately
	@Override
	public final void accept(Object result) {}
}
