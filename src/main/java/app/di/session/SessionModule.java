/*
 * Stateless; the LegalDialogFragment passed to the constructor is not kept.
 */
package app.di.session;

import app.legal.LegalDialogFragment;

public class SessionModule {

  public SessionModule(LegalDialogFragment fragment) {
  }
}
