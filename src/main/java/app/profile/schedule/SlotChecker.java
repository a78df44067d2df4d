/*
 * Contract for loading schedule entries and saving one, implemented by ArtistSlotChecker.
 */
package app.profile.schedule;

import app.booking.model.SalonListing;

import io.reactivex.Observable;

import java.util.List;

public interface SlotChecker {

    Observable<List<SalonListing>> loadSchedules();

    Observable<Boolean> isAvailable(SalonListing schedule);
}
