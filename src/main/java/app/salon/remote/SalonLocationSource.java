/*
 * Loads the list of addresses for a salon, identified by its id.
 */
package app.salon.remote;

import com.daltavik.core.entities.address.SalonAddress;

import io.reactivex.Observable;

import java.util.List;

public interface SalonLocationSource {

    Observable<List<SalonAddress>> getSalonLocation(long salonId);
}
