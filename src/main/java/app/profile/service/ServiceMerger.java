/*
 * RxJava mapping function that holds ServiceSlot entries. When the salon's services arrive, it
 * fills in missing prices through ServiceTreeRepository.applyPrices and emits the same slot list
 * it holds.
 */
package app.profile.service;

import com.daltavik.core.entities.service.SalonService;

import app.booking.model.ServiceSlot;

import io.reactivex.functions.Function;

import java.util.List;

public final class ServiceMerger implements Function<List<SalonService>, List<ServiceSlot>> {
    public final List slots;

    public ServiceMerger(List list) {
        this.slots = list;
    }

    @Override // Function
    public final List<ServiceSlot> apply(List<SalonService> list) throws Exception {
        List list2 = this.slots;
        ServiceTreeRepository.applyPrices(list2, list);
        return list2;
    }
}
