/*
 * Contract for paged transaction records, with a check that uses a page's size to tell whether it
 * was the last.
 */
package app.payments;

import app.booking.model.TransactionRecord;

import io.reactivex.Observable;

import java.util.List;

public interface TransactionRepository {
    Observable<List<TransactionRecord>> loadFirstPage();

    Observable<List<TransactionRecord>> loadPage(int page);

    boolean isLastPage(int pageItemCount);
}
