/*
 * A shared RxJava Consumer that discards every value; the private constructor leaves INSTANCE as
 * the way to get one.
 */
package app.promo.gallery;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   private NoOpConsumer() {}

   @Override
   public final void accept(Object value) {
   }
}
