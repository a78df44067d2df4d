package app.salon.remote;

import com.daltavik.core.entities.address.SalonAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders a salon's addresses as the screens list them: the addresses that are not on location
 * first, then the on-location ones, each group numbered from 1.
 */
public final class SalonAddressOrder {
    private SalonAddressOrder() {
    }

    public static List<SalonAddress> sortAndIndex(List<SalonAddress> addresses) {
        List<SalonAddress> sorted = new ArrayList<>();
        int index = 0;
        for (SalonAddress address : addresses) {
            if (!address.isOnLocation()) {
                address.setIndex(++index);
                sorted.add(address);
            }
        }
        index = 0;
        for (SalonAddress address : addresses) {
            if (address.isOnLocation()) {
                address.setIndex(++index);
                sorted.add(address);
            }
        }
        return sorted;
    }
}
