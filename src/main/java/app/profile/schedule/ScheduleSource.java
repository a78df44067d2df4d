/*
 * Contract for loading schedule entries as one Observable list.
 */
package app.profile.schedule;

import app.booking.model.SalonListing;

import io.reactivex.Observable;

import java.util.List;

public interface ScheduleSource {
    Observable<List<SalonListing>> loadSchedules();
}
