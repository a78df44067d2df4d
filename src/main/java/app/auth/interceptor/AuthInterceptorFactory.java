/*
 * Declares a class whose only member is a constructor taking a temp image manager, an HTTP client
 * and a worker scheduler.
 */
package app.auth.interceptor;

import app.data.TempImageManager;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

public class AuthInterceptorFactory {

    public AuthInterceptorFactory(TempImageManager tokenStore,
                                  OkHttpClient httpClient,
                                  Scheduler workerThread) {

    }
}
