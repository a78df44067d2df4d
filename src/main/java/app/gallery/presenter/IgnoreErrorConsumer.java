package app.gallery.presenter;

import f.a.x.d_2;

/**
 * Shared stateless instance; a() ignores whatever it receives.
 */
public final class IgnoreErrorConsumer implements d_2 {

  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  private IgnoreErrorConsumer() {}

  @Override
  public final void a(Object throwable) {}
}
