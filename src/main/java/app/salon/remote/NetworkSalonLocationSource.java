package app.salon.remote;

import com.daltavik.core.entities.address.SalonAddress;

import app.data.repository.SalonRepository2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fetches salon addresses from the salon repository and orders and numbers them (SalonAddressOrder) before
 * returning it.
 */
public class NetworkSalonLocationSource implements SalonLocationSource {
    public SalonRepository2 api;

    public NetworkSalonLocationSource(SalonRepository2 api) {
        this.api = api;
    }

    @Override
    public Observable<List<SalonAddress>> getSalonLocation(long salonId) {
        return api.getSalonLocation(salonId).map(SalonAddressOrder::sortAndIndex);
    }
}
