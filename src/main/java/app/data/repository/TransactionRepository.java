/*
 * Contract for loading paid transactions one page at a time, with the page number and page size
 * chosen by the caller.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.GetPaidTransaction;

import io.reactivex.Observable;

import java.util.List;

public interface TransactionRepository {

    Observable<List<GetPaidTransaction>> getTransactions(int page, int pageSize);
}
