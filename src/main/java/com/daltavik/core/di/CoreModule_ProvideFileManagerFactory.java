/*
 * Creates a TempImageManager from a provided Context through the static
 * CoreModule.provideFileManager, rejecting null with NullPointerException. Each get builds a fresh
 * manager. The component caches the first one, and that cached instance is also the one handed to
 * CoreModule_FileDownloaderFactory.
 */
package com.daltavik.core.di;

import android.content.Context;

import app.data.TempImageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvideFileManagerFactory implements Factory<TempImageManager> {
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideFileManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TempImageManager get() {
    return provideInstance(contextProvider);
  }

  public static CoreModule_ProvideFileManagerFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideFileManagerFactory(contextProvider);
  }

  public static TempImageManager provideInstance(Provider<Context> contextProvider) {
    // No Context is read from the provider until get is first called.
    return proxyProvideFileManager(contextProvider.get());
  }

  /** Proxies {@link CoreModule#provideFileManager(Context)}. */
  public static TempImageManager proxyProvideFileManager(Context context) {
    TempImageManager fileManager = CoreModule.provideFileManager(context);
    dagger.internal.Preconditions.checkNotNull(fileManager, "Cannot return null from a non-@Nullable @Provides method");
    return fileManager;
  }
}
