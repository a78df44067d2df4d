/*
 * Stateless no-op RxJava Action, shared as a single instance for callbacks that must do nothing.
 */
package app.professional.appointments.view;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
  public static final EmptyAction INSTANCE = new EmptyAction();

  private EmptyAction() {
  }

  @Override public final void run() {
  }
}
