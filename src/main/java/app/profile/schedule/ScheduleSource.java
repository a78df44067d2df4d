package app.profile.schedule;

import app.booking.model.SalonListing;

import f.a.l_2;

import java.util.List;

/**
 * Source of schedule listings; ScheduleRepository loads those of the current artist.
 */
public interface ScheduleSource {
    l_2<List<SalonListing>> loadSchedules();
}
