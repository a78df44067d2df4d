package app.gallery.presenter;

import f.a.x.d_2;

/**
 * Shared stateless instance; a() ignores whatever it receives.
 */
public final class IgnoreErrorSubscriber implements d_2 {

  public static final IgnoreErrorSubscriber INSTANCE = new IgnoreErrorSubscriber();

  private IgnoreErrorSubscriber() {}

  @Override
  public final void a(Object throwable) {}
}
