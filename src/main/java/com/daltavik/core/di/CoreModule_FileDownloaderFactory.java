/*
 * Builds an AuthInterceptorFactory for the component by pulling a TempImageManager, an
 * OkHttpClient and a Scheduler from three providers and passing them to CoreModule.fileDownloader.
 * get delegates to provideInstance, which resolves the providers in that fixed order.
 * proxyFileDownloader performs the module call and the null check, so instance and static callers
 * share one path. The factory keeps no result; DaggerCoreComponent wraps it so that only one
 * instance is kept.
 */
package com.daltavik.core.di;

import app.auth.interceptor.AuthInterceptorFactory;
import app.data.TempImageManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoreModule_FileDownloaderFactory implements Factory<AuthInterceptorFactory> {
  public final Provider<TempImageManager> fileManagerProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  /**
   * The component fills this with its network scheduler provider, but create accepts any Scheduler
   * provider.
   */
  public final Provider<Scheduler> networkSchedulerProvider;

  public CoreModule_FileDownloaderFactory(
      Provider<TempImageManager> fileManagerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public AuthInterceptorFactory get() {
    return provideInstance(fileManagerProvider, httpClientProvider, networkSchedulerProvider);
  }

  public static CoreModule_FileDownloaderFactory create(
      Provider<TempImageManager> fileManagerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    return new CoreModule_FileDownloaderFactory(
        fileManagerProvider, httpClientProvider, networkSchedulerProvider);
  }

  public static AuthInterceptorFactory provideInstance(
      Provider<TempImageManager> fileManagerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    return proxyFileDownloader(
        fileManagerProvider.get(), httpClientProvider.get(), networkSchedulerProvider.get());
  }

  /** Proxies {@link CoreModule#fileDownloader(TempImageManager, OkHttpClient, Scheduler)}. */
  public static AuthInterceptorFactory proxyFileDownloader(
      TempImageManager fileManager, OkHttpClient httpClient, Scheduler scheduler) {
    AuthInterceptorFactory downloader = CoreModule.fileDownloader(fileManager, httpClient, scheduler);
    // A null from the module method fails here with NullPointerException instead of reaching the
    // graph.
    dagger.internal.Preconditions.checkNotNull(downloader, "Cannot return null from a non-@Nullable @Provides method");
    return downloader;
  }
}
