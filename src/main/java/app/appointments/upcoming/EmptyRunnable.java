/*
 * A shared no-op Action, passed as the completion callback where a finished stream needs no view
 * update.
 */
package app.appointments.upcoming;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
  public static final EmptyRunnable INSTANCE = new EmptyRunnable();

  private EmptyRunnable() { }

  @Override
  public final void run() { }
}
