/*
 * The private constructor leaves INSTANCE as the sole instance, and accept only casts its argument
 * to Throwable.
 */
package app.booking.appointment;

import io.reactivex.functions.Consumer;

/** Error callback that drops the error. */
public final class IgnoreErrorConsumer implements Consumer {
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  private IgnoreErrorConsumer() {}

  @Override
  public final void accept(Object value) {
    Throwable it = (Throwable)value;
  }
}
