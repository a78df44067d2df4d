/*
 * Produces a KeystoreCipher by resolving the context provider and calling provideStorage on the
 * held AppModule, which constructs the cipher from that context; a null result is refused.
 */
package app.di;

import android.content.Context;

import app.core.KeystoreCipher;

public final class StorageFactory implements dagger.internal.Factory<KeystoreCipher> {
  /**
   * Required because provideStorage is an instance method, not static.
   */
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public StorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeystoreCipher get() {
    return fromProviders(module, contextProvider);
  }

  public static KeystoreCipher fromProviders(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return provideStorage(module, contextProvider.get());
  }

  public static KeystoreCipher provideStorage(AppModule instance, Context context) {
    KeystoreCipher cipher = instance.provideStorage(context);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(cipher, "Cannot return null from a non-@Nullable @Provides method");
    // Reached only with a non-null cipher.
    return cipher;
  }
}
