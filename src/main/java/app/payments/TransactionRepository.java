package app.payments;

import app.booking.model.TransactionRecord;

import f.a.l_2;

import java.util.List;

/**
 * Paged transaction history, ten records per page.
 */
public interface TransactionRepository {
    l_2<List<TransactionRecord>> loadFirstPage();

    l_2<List<TransactionRecord>> loadPage(int page);

    boolean hasMorePages(int page);
}
