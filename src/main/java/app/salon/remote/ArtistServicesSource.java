package app.salon.remote;

import app.ui.model.booking.ServiceCategory2;

import f.a.l_2;

import java.util.List;

/**
 * Services grouped per salon artist for the booking models.
 */
public interface ArtistServicesSource {

    l_2<List<ServiceCategory2>> getSalonArtistServices(long salonId);
}
