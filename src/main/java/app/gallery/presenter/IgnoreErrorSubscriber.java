package app.gallery.presenter;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance; accept() ignores whatever it receives.
 */
public final class IgnoreErrorSubscriber implements Consumer {

  public static final IgnoreErrorSubscriber INSTANCE = new IgnoreErrorSubscriber();

  private IgnoreErrorSubscriber() {}

  @Override
  public final void accept(Object throwable) {}
}
