package app.profile.schedule;

import app.booking.model.SalonListing;

import f.a.l_2;

import java.util.List;

/**
 * Same shape as AvailabilityChecker; ArtistSlotChecker maps without the address sorting.
 */
public interface SlotChecker {

    l_2<List<SalonListing>> loadSchedules();

    l_2<Boolean> isAvailable(SalonListing schedule);
}
