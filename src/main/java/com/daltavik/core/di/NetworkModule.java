/*
 * Builds the app's HTTP stack from static provider methods: a base OkHttpClient with a disk cache,
 * a client-header interceptor, Stetho and 60-second timeouts; derived clients made with
 * newBuilder() that add an auth interceptor or a Places key query; and Retrofit adapters joining a
 * base URL, a client and a Jackson mapper that ignores unknown fields. Dependencies arrive as
 * parameters, so a base client must exist before any client derived from it, and a client before
 * its Retrofit.
 */
package com.daltavik.core.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.VersionUtils;

import app.drawable.StringResources;
import app.auth.interceptor.AuthInterceptor;
import app.data.UserPreferences;

import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public abstract class NetworkModule {

    /**
     * Seconds; used as the connect, read and write timeout of the base client, so a stalled
     * request fails after 60 seconds in any one phase.
     */
    public static final int TIMEOUT = 60;
    /**
     * Bytes: 10 * 1024 = 10240, so the disk cache holds about 10 KiB before OkHttp evicts entries.
     */
    public static final long CACHE_SIZE = 10 * 1024L;

    public static final String CACHE_DIR = "network";
    public static final String NAME_BASE_URL = "NAME_BASE_URL";
    public static final String SIMPLE = "simple";
    public static final String SECURED = "secured";
    public static final String GOOGLE_PLACES = "google_places";

    public static final String GOOGLE_API_KEY = "google_api_key";
    public static final String INSTAGRAM = "instagram";

    /**
     * Read once when the class loads, unlike provideBaseApiUrl, which reads its property on every
     * call; Retrofit accepts a base URL only if it ends in '/'.
     */
    public static final String GOOGLE_API_BASE_URL = System.getProperty("daltavik.places.url", "https://maps.googleapis.com/maps/api/");

    // Passes the API key in the "key" query parameter of each request.
    public static Response addApiKeyQuery(String apiKey, Interceptor.Chain chain) throws IOException {
        // addQueryParameter appends, so ".../place/json?input=x" becomes
        // ".../place/json?input=x&key=<apiKey>", and a request that already has a key parameter
        // ends up with two.
        Request request = chain.request();

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.addQueryParameter("key", apiKey);
        HttpUrl url = urlBuilder.build();
        request = request.newBuilder().url(url).build();

        return chain.proceed(request);
    }

    // Puts the client platform and app version headers on each request.
    public static Response addClientHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so any header of the same name already on the request is kept
        // alongside these.
        builder.addHeader("U6-platform", "a");
        builder.addHeader("U6-version", VersionUtils.getGeneralAppVersionName());
        Request request = builder.build();
        return chain.proceed(request);
    }

    public static String provideBaseApiUrl() {
        return System.getProperty("daltavik.api.url", "https://www.app.example/");
    }

    /**
     * The client handed to the interceptor here is a separate argument from the client it is later
     * added to in provideSecuredOkHttpClient.
     */
    public static AuthInterceptor provideAuthInterceptor(UserPreferences sessionManager, OkHttpClient client,
            Bus bus) {
        return new AuthInterceptor(sessionManager, client, bus);
    }

    public static NetworkConnectionWrapper networkConnectionWrapper(Context context) {
        return new NetworkConnectionWrapper(context);
    }

    public static Cache provideCache(Context context) {
        File cacheDirectory = new File(context.getCacheDir(), CACHE_DIR);
        return new Cache(cacheDirectory, CACHE_SIZE);
    }

    public static String provideGoogleApiKey(Context context) {
        return context.getString(StringResources.google_api_key);
    }

    public static Interceptor provideInterceptor() {
        return NetworkModule::addClientHeaders;
    }

    public static ObjectMapper provideObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Unknown JSON fields are ignored rather than failing deserialization, so extra fields in
        // a response don't break parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    public static Retrofit provideRetrofitAdapter(String baseApiUrl, OkHttpClient client,
            ObjectMapper objectMapper) {
        // Jackson converts bodies and the RxJava2 adapter lets interface methods return Rx types;
        // provideSecuredRetrofitAdapter builds the same adapter, differing only in the URL and
        // client passed in.
        return new Retrofit.Builder().baseUrl(baseApiUrl).addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build();
    }

    public static Retrofit provideSecuredRetrofitAdapter(String baseApiUrl, OkHttpClient client,
            ObjectMapper objectMapper) {
        return new Retrofit.Builder().baseUrl(baseApiUrl).addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build();
    }

    public static Retrofit provideGooglePlacesRetrofitAdapter(OkHttpClient client, ObjectMapper objectMapper) {
        // Ignores the app base URL and always targets GOOGLE_API_BASE_URL.
        return new Retrofit.Builder().baseUrl(GOOGLE_API_BASE_URL).addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build();
    }

    public static OkHttpClient provideSecuredOkHttpClient(OkHttpClient client, AuthInterceptor authInterceptor) {
        // newBuilder() copies the base client's settings and shares its connection pool and cache;
        // the auth interceptor is appended after the base client's interceptors, so it runs after
        // them on each request.
        return client.newBuilder().addInterceptor(authInterceptor).build();
    }

    public static OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor) {
        // The header interceptor is an application interceptor and runs once per call, even on
        // cache hits; Stetho is a network interceptor and sees only requests that reach the
        // network.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient provideGooglePlacesOkHttpClient(OkHttpClient baseHttpClient, String apiKey) {
        // The key interceptor runs after the base client's own interceptors, and the derived
        // client shares the base client's pools and cache.
        return baseHttpClient.newBuilder().addInterceptor(chain -> addApiKeyQuery(apiKey, chain)).build();
    }

    public static OkHttpClient provideInstagramOkHttpClient(OkHttpClient baseHttpClient) {
        // An unchanged copy of the base client, sharing its interceptors, cache and connection
        // pool.
        return baseHttpClient.newBuilder().build();
    }

}
