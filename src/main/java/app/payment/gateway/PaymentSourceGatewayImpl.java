/*
 * Reads and changes the customer's saved cards through the payment source repository. getCards and
 * setDefaultPaymentSource both map the returned customer's cards to card sources and then mark
 * which one is default, so the list reflects the customer as the repository returned it.
 */
package app.payment.gateway;

import android.text.TextUtils;

import com.daltavik.core.entities.payments.Customer;

import app.mapping.CardMapper;
import app.payments.repository.PaymentSourceRepository;
import app.ui.model.booking.CardSource;

import io.reactivex.Observable;

import java.util.List;

public class PaymentSourceGatewayImpl implements PaymentSourceGateway {

	public PaymentSourceRepository customerApi;
	public CardMapper cardMapper;

	public PaymentSourceGatewayImpl(PaymentSourceRepository customerApi) {
		this.customerApi = customerApi;
		cardMapper = new CardMapper();
	}

	@Override
	public Observable<List<CardSource>> getCards() {
		return customerApi.getCustomer()
				.map(customer -> {
					List<CardSource> providers = cardMapper.mapList(customer.getSources().getCards());
					applyDefaultSource(customer, providers);
					return providers;
				});
	}

	/**
	 * Writes isDefault on every card, clearing it where the id differs; TextUtils.equals counts
	 * two nulls as equal, so with no default id a card with a null id is marked default.
	 */
	public final void applyDefaultSource(Customer customer, List<CardSource> providers) {
		String defaultSource = customer.getDefaultSourceId();
		for (CardSource cardSource : providers) {
			cardSource.isDefault = TextUtils.equals(defaultSource, cardSource.id);
		}
	}

	@Override
	public Observable<Boolean> deletePaymentSource(String id) {
		return customerApi.deletePaymentSource(id)
				.map(jsonElement -> jsonElement != null);
	}

	@Override
	public Observable<List<CardSource>> setDefaultPaymentSource(String id) {
		return customerApi.setDefaultPaymentSource(id)
				.map(customer -> {
					List<CardSource> providers = cardMapper.mapList(customer.getSources().getCards());
					applyDefaultSource(customer, providers);
					return providers;
				});
	}
}
