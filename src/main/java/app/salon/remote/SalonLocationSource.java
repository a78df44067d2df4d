package app.salon.remote;

import com.daltavik.core.entities.address.SalonAddress;

import f.a.l_2;

import java.util.List;

/**
 * Source of a salon's addresses; the result is a list, so a salon may have several.
 */
public interface SalonLocationSource {

    l_2<List<SalonAddress>> getSalonLocation(long salonId);
}
