/*
 * Stateless no-op RxJava Consumer, shared as one instance for values or subscriptions that need no
 * handling.
 */
package app.professional.appointments.view;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer {
  public static final EmptyConsumer INSTANCE = new EmptyConsumer();

  private EmptyConsumer() {
  }

  @Override
  public final void accept(Object t) {
  }
}
