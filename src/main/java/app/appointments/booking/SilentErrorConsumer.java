/*
 * Single shared RxJava error consumer that discards every throwable it receives.
 */
package app.appointments.booking;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable> {

  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

  private SilentErrorConsumer() {
  }

  @Override
  public final void accept(Throwable ex) {
  }
}
