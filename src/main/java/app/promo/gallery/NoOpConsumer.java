package app.promo.gallery;

import f.a.x.d_2;

/**
 * Shared stateless instance that ignores every value it receives; use INSTANCE.
 */
public final class NoOpConsumer implements d_2 {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   private NoOpConsumer() {}

   @Override
   public final void a(Object value) {
   }
}
