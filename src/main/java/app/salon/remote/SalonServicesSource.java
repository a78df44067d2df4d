package app.salon.remote;

import app.ui.model.booking.ServiceSummary;

import f.a.l_2;

import java.util.List;

/**
 * Supplies a salon's services as summaries for the booking models.
 */
public interface SalonServicesSource {

    l_2<List<ServiceSummary>> getSalonServices(long salonId);
}
