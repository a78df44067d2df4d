/*
 * Holds one shared no-op Consumer of Disposable, which reloadUpTo passes as its subscribe callback
 * so that no loading indicator appears.
 */
package app.appointments.upcoming;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer<Disposable> {

  public static final EmptyConsumer INSTANCE = new EmptyConsumer();

  private EmptyConsumer() { }

  @Override
  public final void accept(Disposable t) {
  }
}
