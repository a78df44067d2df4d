/*
 * Wraps the Places API for address lookup: autocomplete search, place details and time zone
 * queries. The search and details calls unwrap the response envelope through flatMap into the list
 * or details object. The time zone call passes through unchanged. All three are subscribed on the
 * injected scheduler.
 */
package app.payments.repository;

import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.data.network.responses.google.GooglePlacesAutocompleteResponse;
import com.daltavik.core.data.network.responses.google.GooglePlacesDetailsResponse;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.google.GoogleTimeZone;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class GooglePlacesRepository implements PlacesDataSource {

    public final GooglePlacesApi api;
    public final Scheduler scheduler;

    public GooglePlacesRepository(
            GooglePlacesApi api,
            Scheduler k_scheduler) {
        this.api = api;
        this.scheduler = k_scheduler;
    }

    @Override
    public Single<List<GooglePlace>> searchPlaces(String query) {
        // URL-encodes the query before handing it to the API, so "main st" becomes "main+st"
        // because URLEncoder turns spaces into plus signs.
        try {
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // the query is sent unencoded
        }
        return api.getAutocompletePlaces(query)
                .flatMap(GooglePlacesRepository::toPlaces)
                .subscribeOn(scheduler);
    }

    @Override
    public Single<GooglePlaceDetails> getPlaceDetails(String placeId) {
        return api.getPlaceDetails(placeId)
                .flatMap(GooglePlacesRepository::toPlaceDetails)
                .subscribeOn(scheduler);
    }

    /**
     * Returns the API's Single directly; the location and timestamp strings go through without
     * encoding or validation.
     */
    @Override
    public Single<GoogleTimeZone> getTimeZone(String location, String timestamp) {
        return api.getTimeZone(location, timestamp)
                .subscribeOn(scheduler);
    }

    /**
     * The null check matters because RxJava 2 forbids null values: a response with no places list
     * throws "value is null", and flatMap turns that into onError for the subscriber instead of
     * emitting null.
     */
    public static SingleSource toPlaces(GooglePlacesAutocompleteResponse response) throws Exception {
        List places = response.getPlaces();
        ObjectHelper.requireNonNull(places, "value is null");
        return Single.just(places);
    }

    /**
     * Same unwrapping as toPlaces: missing details fail the Single with "value is null".
     */
    public static SingleSource toPlaceDetails(GooglePlacesDetailsResponse response) throws Exception {
        GooglePlaceDetails placeDetails = response.getPlaceDetails();
        ObjectHelper.requireNonNull(placeDetails, "value is null");
        return Single.just(placeDetails);
    }
}
