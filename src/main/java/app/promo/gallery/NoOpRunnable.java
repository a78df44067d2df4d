/*
 * A shared RxJava Action whose run does nothing, reached through INSTANCE.
 */
package app.promo.gallery;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
   public static final NoOpRunnable INSTANCE = new NoOpRunnable();

   private NoOpRunnable() {}

   @Override
   public final void run() {
   }
}
