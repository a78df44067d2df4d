/*
 * Contract for loading a salon's artist filters with an optional preselected artist, resetting
 * them, and applying a chosen artist and service.
 */
package promo.filter;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoFilterPresenter extends DaltavikPresentationContract.DaltavikPresenter<PromoFilterView> {

    void loadArtists(long salonId, long preSelect);

    void loadServices(long salonId);

    void applyFilter(long salonId, long artistId, long serviceId);
}
