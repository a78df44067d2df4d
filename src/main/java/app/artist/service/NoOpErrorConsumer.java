package app.artist.service;

import f.a.x.d_2;

/**
 * Single shared instance that swallows every error, so failures surface nowhere.
 */
public final class NoOpErrorConsumer implements d_2<Throwable> {

  public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

  private NoOpErrorConsumer() {
  }

  @Override public final void a(Throwable throwable) {
    // errors are ignored
  }
}
