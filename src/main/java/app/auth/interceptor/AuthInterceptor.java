package app.auth.interceptor;

import android.os.Handler;
import android.os.Looper;

import app.data.UserPreferences;
import app.model.EmptyBase;
import common.util.ViewUtils;

import com.daltavik.core.utils.CookieUtils;

import com.squareup.otto.Bus;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * Attaches the stored access token as a cookie and, when a response has status 401, renews the
 * tokens and retries the request once.
 */
public class AuthInterceptor implements Interceptor {

    /**
     * Bound to the main looper so the failure post in intercept runs there, not on the network
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserPreferences tokenStore;
    public OkHttpClient httpClient;
    public Bus eventBus;

    public AuthInterceptor(UserPreferences tokenStore, OkHttpClient httpClient, Bus eventBus) {
        this.tokenStore = tokenStore;
        this.httpClient = httpClient;
        this.eventBus = eventBus;
    }

    /**
     * Starts a builder from the request and adds a Cookie header; a token "abc" gives
     * "access_token=abc".
     */
    public final Request.Builder withAccessToken(Request request) {
        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.addHeader("Cookie", String.format(
                Locale.ENGLISH, "%s=%s", "access_token", tokenStore.getAccessToken()));
        return newRequestBuilder;
    }

    /**
     * Returns the renew response's code, which intercept compares with 200. New tokens and the expiry
     * are stored only when isSuccessful() is true; otherwise the stored values are kept.
     */
    public final int refreshAccessToken() {
        // The renew call is made even when no refresh token is stored; the default value is sent
        // instead.
        String cookies = String.format(Locale.ENGLISH, "%s=%s", "refresh_token",
                tokenStore.storage.preferences.getString("refresh_token", ""));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(String.format(Locale.ENGLISH, "%s%s",
                System.getProperty("daltavik.renew.url", "https://www.service.example/"), "api/v1/auth/renew/expose/en"));
        // The POST body is empty, so the declared length is zero.
        requestBuilder.addHeader("Content-Length", "0");
        requestBuilder.addHeader("Cookie", cookies);
        requestBuilder.method("POST", RequestBody.create(null, new byte[0]));
        Request renewRequest = requestBuilder.build();
        Response renewResponse = null;
        try {
            Call call = httpClient.newCall(renewRequest);
            renewResponse = call.execute();
        } catch (IOException e) {
            // a failed call is treated as unauthorized below
        }
        if (renewResponse != null) {
            if (renewResponse.isSuccessful()) {
                Headers headers = renewResponse.headers();
                String accessToken = CookieUtils.getAccessToken(headers);
                ViewUtils.putString(tokenStore.storage.preferences, "access_token", accessToken);
                String refreshToken = CookieUtils.getRefreshToken(headers);
                ViewUtils.putString(tokenStore.storage.preferences, "refresh_token", refreshToken);
                long expirationTime = CookieUtils.getExpirationTime(headers);
                ViewUtils.putLong(tokenStore.storage.preferences, "expiration_time", expirationTime);
            }
            renewResponse.close();
            return renewResponse.code();
        }
        // A thrown IOException leaves renewResponse null and is reported as 401, so intercept
        // takes the failure path.
        return 401; // Unauthorized
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request originalRequest = realChain.request();
        // originalRequest is kept unchanged so the retry builds from it and carries only the
        // renewed token.
        Request request = originalRequest;
        // If app thinks user is not logged in, or access token has expired,
        // do not add an authorization header
        if (tokenStore.isLoggedIn() && !tokenStore.isTokenExpired()) {
            // add Cookie header with access_token value
            request = withAccessToken(originalRequest).build();
        }
        // A request sent without a token can still get a 401 and start a renewal.
        Response originalResponse = realChain.proceed(request);

        // If server responds with 401 status, try to renew the access token
        if (originalResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {

            // Locks on this interceptor so concurrent 401s renew one at a time; each thread still
            // runs its own renewal in turn.
            synchronized (this) {
                //starting the call to renew endpoint
                int responseResult = refreshAccessToken();
                if (responseResult == HttpURLConnection.HTTP_OK) {
                    // Renewed token, retry initial request
                    request = withAccessToken(originalRequest).build();
                    // The retry's result is returned without checking its status here.
                    originalResponse.close();
                    return realChain.proceed(request);
                } else {
                    // Posted to the main thread; the caller still receives the original 401
                    // response.
                    mainHandler.post(() -> eventBus.post(new EmptyBase()));
                    // Token was unsuccessfully renewed, process original response
                }
            }
        }
        // Reached for every status except 401, and for a 401 whose renewal failed.
        return originalResponse;
    }

}
