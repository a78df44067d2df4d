/*
 * Declares three Google Maps web-service calls for Retrofit: address autocomplete, place details
 * by id, and time zone lookup. Each returns an RxJava Single that emits one parsed response or an
 * error.
 */
package com.daltavik.core.data.network;

import com.daltavik.core.data.network.responses.google.GooglePlacesAutocompleteResponse;
import com.daltavik.core.data.network.responses.google.GooglePlacesDetailsResponse;
import com.daltavik.core.entities.google.GoogleTimeZone;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesApi {
    /**
     * The fixed query limits suggestions to geocoding results in the United States, and the typed
     * text goes in input.
     */
    @GET("place/autocomplete/json?types=geocode&components=country:us")
    Single<GooglePlacesAutocompleteResponse> getAutocompletePlaces(@Query("input") String place);

    @GET("place/details/json")
    Single<GooglePlacesDetailsResponse> getPlaceDetails(@Query("placeid") String placeId);

    @GET("timezone/json")
    Single<GoogleTimeZone> getTimeZone(@Query("location") String location, @Query("timestamp") String timestamp);
}
