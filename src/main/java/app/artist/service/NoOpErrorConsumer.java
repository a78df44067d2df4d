/*
 * Singleton Rx error consumer that discards every Throwable it receives, used where failures need
 * no handling.
 */
package app.artist.service;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

  public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

  private NoOpErrorConsumer() {
  }

  @Override public final void accept(Throwable throwable) {
    // errors are ignored
  }
}
