package app.promo.gallery;

import f.a.x.a_2;

/**
 * Shared stateless instance whose run does nothing; the constructor is private, so use INSTANCE.
 */
public final class NoOpRunnable implements a_2 {
   public static final NoOpRunnable INSTANCE = new NoOpRunnable();

   private NoOpRunnable() {}

   @Override
   public final void run() {
   }
}
