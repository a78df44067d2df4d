/*
 * Builds a payment order details model from three sources, the customer with saved cards, the
 * order and its discount, while submit and decline go straight to the payment repository.
 * getPaymentOrder zips the three observables and calls buildPaymentOrderModel once for each
 * combined set, with subscription on the injected scheduler. The mapper makes the base model, then
 * the card list, default card index, lock flag, default source id and discount fields are written
 * over it.
 */
package app.payment.gateway;

import android.text.TextUtils;

import com.daltavik.core.entities.payments.Customer;
import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.payments.PaymentOrder;

import app.data.repository.PaymentRepository;
import app.mapping.CardMapper;
import app.mapping.PaymentOrderSummaryMapper;
import app.payments.repository.PaymentSourceRepository;
import app.ui.model.booking.CardSource;
import app.ui.model.booking.SalonDetails;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class PaymentOrderGatewayImpl implements PaymentOrderGateway {

	public PaymentSourceRepository paymentApi;
	public PaymentRepository paymentOrderRepository;
	public PaymentOrderSummaryMapper paymentOrderMapper;
	public CardMapper cardMapper;
	public Scheduler scheduler;

	public PaymentOrderGatewayImpl(PaymentSourceRepository paymentApi, PaymentRepository paymentOrderRepository,
	                               Scheduler scheduler) {
		this.paymentApi = paymentApi;
		this.paymentOrderRepository = paymentOrderRepository;
		this.scheduler = scheduler;
		paymentOrderMapper = new PaymentOrderSummaryMapper();
		cardMapper = new CardMapper();
	}

	@Override
	public Observable<Boolean> submitPaymentOrder(SalonDetails model) {
		return paymentOrderRepository.acceptPaymentOrder(model);
	}

	public SalonDetails buildPaymentOrderModel(Customer customer, PaymentOrder paymentOrder,
	                                           DiscountSolution discountSolution) throws Exception {
		// The model comes from the order alone; every field set below overwrites what the mapper
		// produced.
		SalonDetails model = paymentOrderMapper.map(paymentOrder);
		List<CardSource> providers = cardMapper.mapList(customer.getSources().getCards());
		// Starts true and turns false once any card is unexpired, so it ends true when every card
		// is expired or the customer has no cards.
		boolean locked = true;
		for (int i = 0; i < providers.size(); i++) {
			CardSource cardSource = providers.get(i);
			if (!cardSource.expired) {
				locked = false;
			}
			// defaultCardIndex gets the list index of the default card. It stays unchanged when no card
			// matches, and the last match wins.
			if (TextUtils.equals(cardSource.id, customer.getDefaultSourceId())) {
				model.defaultCardIndex = i;
			}
		}
		// The all-expired flag computed above is what favorite receives.
		model.favorite = locked;

		// sourceId holds the default source id.
		model.sourceId = customer.getDefaultSourceId();

		model.providers = providers;

		// hasReferralBonus is true only for a strictly positive reserved amount.
		model.hasReferralBonus = discountSolution != null && discountSolution.getReservedAmount() > 0;
		// The reserved amount is divided by 100 as a float, so 1250 becomes 12.5.
		model.referralBonus = (float) discountSolution.getReservedAmount() / 100f;
		model.discountReason = discountSolution.getReason();

		return model;
	}

	@Override
	public Observable<Boolean> declinePaymentOrder(long orderId) {
		return paymentOrderRepository.declinePaymentOrder(orderId);
	}

	@Override
	public Observable<SalonDetails> getPaymentOrder(long orderId) {
		// zip waits until each source has emitted and pairs their items by position; an error from
		// any of the three fails the whole result.
		Observable<SalonDetails> s =
				Observable.zip(
						paymentApi.getCustomer(),
						paymentOrderRepository.getPaymentOrder(orderId),
						paymentOrderRepository.getDiscountSolution(orderId),
						this::buildPaymentOrderModel)
						.subscribeOn(scheduler);
		return s;
	}
}
