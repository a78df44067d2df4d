/*
 * Pages transaction records from the data repository in fixed pages of ten and maps each page with
 * TransactionMapper.
 */
package app.payments;

import app.booking.model.TransactionRecord;
import app.mapper.TransactionMapper;

import io.reactivex.Observable;

import java.util.List;

public class TransactionRepositoryImpl implements TransactionRepository {
    public app.data.repository.TransactionRepository api;
    public TransactionMapper mapper;

    public TransactionRepositoryImpl(app.data.repository.TransactionRepository api) {
        this.api = api;
        mapper = new TransactionMapper();
    }

    @Override
    public Observable<List<TransactionRecord>> loadFirstPage() {
        return api.getTransactions(0, 10)
                .map(mapper::mapList);
    }

    @Override
    public Observable<List<TransactionRecord>> loadPage(int page) {
        // The first argument is page times ten, so page 0 matches loadFirstPage and page 3 starts
        // at 30.
        return api.getTransactions(page * 10, 10)
                .map(mapper::mapList);
    }

    /**
     * A final page of exactly ten records reports false, so one more load is needed to reach the
     * end.
     */
    @Override
    public boolean isLastPage(int pageItemCount) {
        // True when the page held fewer than ten records, so it was the last one.
        return pageItemCount < 10;
    }
}
