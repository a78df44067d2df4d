/*
 * Declares listing the customer's cards, deleting a payment source, and setting the default
 * source, which returns the refreshed card list.
 */
package app.payment.gateway;

import app.ui.model.booking.CardSource;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentSourceGateway {

	Observable<List<CardSource>> getCards();

	Observable<Boolean> deletePaymentSource(String id);

	Observable<List<CardSource>> setDefaultPaymentSource(String id);
}
