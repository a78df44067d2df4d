/*
 * Stateless module; CacheIndexFactory only requires its instance to be non-null.
 */
package app.injection.cache;

import app.signup.method.SignUpMethodFragment;

public class CacheIndexModule {
  public CacheIndexModule(SignUpMethodFragment view) {
    /* no op */
  }
}
