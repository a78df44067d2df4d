/*
 * Reads one page of paid transactions through the secured API. It unwraps the list from its
 * response object and runs the request on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.GetPaidTransactionsResponse;
import com.daltavik.core.entities.payments.GetPaidTransaction;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class TransactionRemoteRepository implements TransactionRepository {

    public SecuredDaltavikApi api;
    public Scheduler scheduler;


    public TransactionRemoteRepository(SecuredDaltavikApi api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }


    @Override
    public Observable<List<GetPaidTransaction>> getTransactions(int page, int pageSize) {
        // Page and page size go to the server unchanged; this class does no paging arithmetic of
        // its own.
        return api.getTransactions(page, pageSize)
                .map(GetPaidTransactionsResponse::getTransactions)
                .subscribeOn(scheduler);
    }
}
