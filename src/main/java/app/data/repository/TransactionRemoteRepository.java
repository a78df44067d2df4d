package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.GetPaidTransactionsResponse;
import com.daltavik.core.entities.payments.GetPaidTransaction;

import f.a.l_2;
import f.a.q;

import java.util.List;

public class TransactionRemoteRepository implements TransactionRepository {

    public SecuredDaltavikApi api;
    public q scheduler;


    public TransactionRemoteRepository(SecuredDaltavikApi api, q scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }


    @Override
    public l_2<List<GetPaidTransaction>> getTransactions(int page, int pageSize) {
        // Only the transaction list is kept from the paged response, and page and pageSize are
        // forwarded as given.
        return api.getTransactions(page, pageSize)
                .m(GetPaidTransactionsResponse::getTransactions)
                .r(scheduler);
    }
}
