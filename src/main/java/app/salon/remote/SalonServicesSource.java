/*
 * Loads a salon's services as summaries, delivered through one Observable.
 */
package app.salon.remote;

import app.ui.model.booking.ServiceSummary;

import io.reactivex.Observable;

import java.util.List;

public interface SalonServicesSource {

    Observable<List<ServiceSummary>> getSalonServices(long salonId);
}
