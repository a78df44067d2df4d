package app.profile.schedule;

import app.booking.model.SalonListing;

import f.a.l_2;

import java.util.List;

/**
 * Loads listings and sends one listing back; SlotChecker has the same shape.
 */
public interface AvailabilityChecker {

    l_2<List<SalonListing>> loadSchedules();

    l_2<Boolean> isAvailable(SalonListing schedule);
}
