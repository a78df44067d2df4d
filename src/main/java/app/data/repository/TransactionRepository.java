package app.data.repository;

import com.daltavik.core.entities.payments.GetPaidTransaction;

import f.a.l_2;

import java.util.List;

public interface TransactionRepository {

    /**
     * page and pageSize are passed to the server unchanged.
     */
    l_2<List<GetPaidTransaction>> getTransactions(int page, int pageSize);
}
