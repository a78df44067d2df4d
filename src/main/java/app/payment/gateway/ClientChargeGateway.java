/*
 * Declares reading client charges, either the first page or a given zero-based page.
 */
package app.payment.gateway;

import app.ui.model.booking.TransactionRecord;

import io.reactivex.Observable;

import java.util.List;

public interface ClientChargeGateway {

	Observable<List<TransactionRecord>> getCharges();

	Observable<List<TransactionRecord>> getChargesPage(int page);
}
