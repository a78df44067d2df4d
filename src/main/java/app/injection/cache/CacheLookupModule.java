/*
 * Stateless module; CacheLookupFactory only requires its instance to be non-null.
 */
package app.injection.cache;

import app.signup.role.RoleSelectFragment;

public class CacheLookupModule {
  public CacheLookupModule(RoleSelectFragment view) {
    /* no op */
  }
}
