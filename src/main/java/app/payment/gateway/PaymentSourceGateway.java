package app.payment.gateway;

import app.ui.model.booking.CardSource;

import f.a.l_2;

import java.util.List;

/**
 * Lists, deletes and sets the default among the current customer's saved card payment sources.
 */
public interface PaymentSourceGateway {

	l_2<List<CardSource>> getCards();

	l_2<Boolean> deletePaymentSource(String id);

	l_2<List<CardSource>> setDefaultPaymentSource(String id);
}
