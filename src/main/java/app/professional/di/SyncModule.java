/*
 * Stateless module: the ProfileFragment passed in is not stored.
 */
package app.professional.di;

import app.ui.professional.profile.ProfileFragment;

public class SyncModule {

  public SyncModule(ProfileFragment target) {
  }
}
