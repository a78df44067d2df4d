package app.auth.interceptor;

import app.data.TempImageManager;

import f.a.q;

import i.y;

public class AuthInterceptorFactory {

    public AuthInterceptorFactory(TempImageManager tokenStore,
                                  y httpClient,
                                  q workerThread) {

    }
}
