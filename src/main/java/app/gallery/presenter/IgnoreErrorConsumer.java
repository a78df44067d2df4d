package app.gallery.presenter;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance; accept() ignores whatever it receives.
 */
public final class IgnoreErrorConsumer implements Consumer {

  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  private IgnoreErrorConsumer() {}

  @Override
  public final void accept(Object throwable) {}
}
