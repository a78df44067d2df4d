package app.payments.repository;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.google.GoogleTimeZone;

import f.a.r;

import java.util.List;

/**
 * Place search, place details and time zone lookups; the time zone call takes location and
 * timestamp as strings.
 */
public interface PlacesDataSource {

    r<List<GooglePlace>> searchPlaces(String query);

    r<GooglePlaceDetails> getPlaceDetails(String placeId);

    r<GoogleTimeZone> getTimeZone(String location, String timestamp);
}
