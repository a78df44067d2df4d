/*
 * Static provider methods that each turn a given Retrofit instance into a proxy for one service
 * interface; the Retrofit passed in fixes the base URL, client and converters that service uses.
 */
package com.daltavik.core.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import retrofit2.Retrofit;

public abstract class DaltavikApiModule {

    public static DaltavikApi provideDaltavikApi(final Retrofit retrofitAdapter) {
        return retrofitAdapter.create(DaltavikApi.class);
    }

    public static GooglePlacesApi provideGooglePlacesApi(final Retrofit retrofitAdapter) {
        return retrofitAdapter.create(GooglePlacesApi.class);
    }

    public static SecuredDaltavikApi provideSecuredDaltavikApi(final Retrofit retrofitAdapter) {
        return retrofitAdapter.create(SecuredDaltavikApi.class);
    }

}
