/*
 * Stateless module; CacheKeyFactory and CacheSnapshotFactory only require it non-null.
 */
package app.injection.cache;

import app.signup.professional.ProfessionalSignUpFragment;

public class CacheKeyModule {
  public CacheKeyModule(ProfessionalSignUpFragment view) {
    /* no op */
  }
}
