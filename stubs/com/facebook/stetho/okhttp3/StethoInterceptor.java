// Stand-in for Stetho's com.facebook.stetho.okhttp3.StethoInterceptor (Stetho is not served): the
// debug bridge that shows network calls in Chrome DevTools has no tools to talk to here, so the
// interceptor passes each request on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
