/*
 * Loads payment completion data from the external account source, converts each response into a
 * view model and subscribes on the injected scheduler. The request therefore starts on that
 * scheduler, and each emitted response is mapped as it arrives.
 */
package app.profile.overview;

import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;

import app.mapper2.PaymentDataMapper;
import app.payments.repository.ExternalAccountDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PaymentDataFetcher implements PaymentDataProvider {

    public ExternalAccountDataSource api;
    public Scheduler scheduler;

    public PaymentDataFetcher(ExternalAccountDataSource api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * A new mapper is built for each response, so no mapper state carries over between emissions.
     */
    public final PaymentDataViewModel toViewModel(PaymentDataResponse source) {
        PaymentDataMapper mapper = new PaymentDataMapper();

        return mapper.map(source);
    }

    @Override
    public Observable<PaymentDataViewModel> loadPaymentData() {
        return api.getPaymentCompletionData().map(this::toViewModel).subscribeOn(scheduler);
    }
}
