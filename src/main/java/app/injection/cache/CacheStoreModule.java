/*
 * Stateless module; CacheEntryFactory and CacheStoreFactory only require it non-null.
 */
package app.injection.cache;

import app.signup.client.ClientSignUpFragment;

public class CacheStoreModule {
  public CacheStoreModule(ClientSignUpFragment view) {
    /* no op */
  }
}
