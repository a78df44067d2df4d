package app.di;

import android.content.Context;

import app.core.KeystoreCipher;

/**
 * Supplies the KeystoreCipher through the module's instance method, built from the resolved
 * context.
 */
public final class StorageFactory implements e.c.b_2<KeystoreCipher> {
  public final AppModule module;

  public final g.a.a_2<Context> contextProvider;

  public StorageFactory(AppModule module, g.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeystoreCipher get() {
    return fromProviders(module, contextProvider);
  }

  /**
   * Resolves the context again on each call; nothing is cached here.
   */
  public static KeystoreCipher fromProviders(AppModule module, g.a.a_2<Context> contextProvider) {
    return provideStorage(module, contextProvider.get());
  }

  public static KeystoreCipher provideStorage(AppModule instance, Context context) {
    KeystoreCipher cipher = instance.provideStorage(context);
    // rejects a null result
    b.t.a_2.a_3.a(cipher, "Cannot return null from a non-@Nullable @Provides method");
    return cipher;
  }
}
