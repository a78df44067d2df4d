/*
 * A single shared Consumer used as an RxJava error handler that does nothing: it casts whatever it
 * receives to Throwable and discards it.
 */
package app.ui.recommendation;

import io.reactivex.functions.Consumer;

// Ignores the error it receives.
public final class NoOpErrorConsumer implements Consumer {
   public static final NoOpErrorConsumer instance;

   private NoOpErrorConsumer() {
   }

   @Override
   public final void accept(Object value) {
      Throwable error = (Throwable)value;
   }

   static {
      NoOpErrorConsumer consumer = new NoOpErrorConsumer();
      instance = consumer;
   }
}
