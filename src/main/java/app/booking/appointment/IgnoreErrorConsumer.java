package app.booking.appointment;

import f.a.x.d_2;

/** Error callback that drops the error. */
public final class IgnoreErrorConsumer implements d_2 {
  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  private IgnoreErrorConsumer() {}

  @Override
  public final void a(Object value) {
    Throwable it = (Throwable)value;
  }
}
