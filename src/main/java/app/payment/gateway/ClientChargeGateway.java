package app.payment.gateway;

import app.ui.model.booking.TransactionRecord;

import f.a.l_2;

import java.util.List;

/**
 * Fetches the client's charge history, either the first page or a numbered page.
 */
public interface ClientChargeGateway {

	l_2<List<TransactionRecord>> getCharges();

	l_2<List<TransactionRecord>> getChargesPage(int page);
}
