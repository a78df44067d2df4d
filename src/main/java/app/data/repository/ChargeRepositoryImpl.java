/*
 * Fetches client charges from the secured API, unwraps the list from the response and subscribes
 * on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.ChargesResponse;
import com.daltavik.core.entities.payments.Charge;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ChargeRepositoryImpl implements ChargeRepository {
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public ChargeRepositoryImpl(SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<Charge>> getClientCharges(int offset, int limit) {
        // Arguments pass straight through with offset first, the reverse of the limit-then-offset
        // order in AppointmentRepository2.
        return securedApi.getClientCharges(offset, limit)
                .map(ChargesResponse::getCharges)
                .subscribeOn(scheduler);
    }
}
