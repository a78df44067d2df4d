/*
 * Contract for loading schedule entries and saving one entry with a Boolean result.
 */
package app.profile.schedule;

import app.booking.model.SalonListing;

import io.reactivex.Observable;

import java.util.List;

public interface AvailabilityChecker {

    Observable<List<SalonListing>> loadSchedules();

    Observable<Boolean> isAvailable(SalonListing schedule);
}
