/*
 * Carries no state; the PasswordResetActivity argument is dropped on construction.
 */
package app.di.passwordreset;

import com.daltavik.Daltavik.ui.password.PasswordResetActivity;

public class PasswordResetModule {

  public PasswordResetModule(PasswordResetActivity activity) {
  }
}
