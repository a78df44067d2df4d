/*
 * Declares place lookup operations: searching places by a text query, loading one place's details
 * by id, and querying a time zone for a location and timestamp.
 */
package app.payments.repository;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.google.GoogleTimeZone;

import io.reactivex.Single;

import java.util.List;

public interface PlacesDataSource {

    Single<List<GooglePlace>> searchPlaces(String query);

    Single<GooglePlaceDetails> getPlaceDetails(String placeId);

    Single<GoogleTimeZone> getTimeZone(String location, String timestamp);
}
