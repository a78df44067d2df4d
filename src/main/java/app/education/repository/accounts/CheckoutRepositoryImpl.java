/*
 * Builds checkout data by combining a learn-ticket order from EducationRepository with the
 * customer's payment cards, and submits orders through the same repository. canLoadCards picks the
 * card source, and both paths feed toCheckoutOrder. toCheckoutOrder either passes an active
 * SearchFilter result through or builds PaymentOrderDetails with the cards and the default card's
 * index. The cardsMapper field is replaced on every card load.
 */
package app.education.repository.accounts;

import android.text.TextUtils;

import com.daltavik.core.entities.education.EducationPaymentOrder;
import com.daltavik.core.entities.payments.Customer;

import education.data.EducationRepository;
import education.mapping.CardToViewModelMapper;

import app.education.model.SearchFilter;
import app.education.ticket.payment.OrderResult;
import app.education.ticket.payment.PaymentCard;
import app.education.ticket.payment.PaymentOrderDetails;
import app.education.ticket.payment.PaymentResult;
import app.payments.repository.CustomerSource;
import app.payments.repository.PaymentSourceRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.text.DecimalFormat;
import java.util.List;

public class CheckoutRepositoryImpl implements CheckoutRepository {

    public EducationRepository api;
    public Scheduler scheduler;
    public PaymentSourceRepository customerApi;
    /**
     * Not set by the constructor; assigned during each card load.
     */
    public CardToViewModelMapper cardsMapper;
    public CustomerSource cardApi;

    public CheckoutRepositoryImpl(EducationRepository api,
                                  PaymentSourceRepository customerApi,
                                  CustomerSource cardApi,
                                  Scheduler scheduler) {
        this.api = api;
        this.customerApi = customerApi;
        this.cardApi = cardApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<PaymentResult> getCheckoutOrder(boolean canLoadCards, long courseId, int ticketCount) {
        if (canLoadCards) {
            // combineLatest emits only after the order and the card list have each emitted once,
            // then again whenever either emits. The whole chain subscribes on the injected
            // scheduler.
            return Observable.combineLatest(api.getLearnTicketOrder(courseId, ticketCount),
                            customerApi.getCustomer().map(this::getCustomerCards),
                            this::toCheckoutOrder)
                    .subscribeOn(scheduler);
        } else {
            return Observable.combineLatest(api.getLearnTicketOrder(courseId, ticketCount),
                            cardApi.getCustomer().map(customer -> {
                                // This path passes the default source id to the mapper's
                                // constructor instead of flagging defaults afterwards as
                                // getCustomerCards does.
                                cardsMapper = new CardToViewModelMapper(customer.getDefaultSourceId());
                                return cardsMapper.mapList(customer.getSources().getCards());
                            }),
                            this::toCheckoutOrder)
                    .subscribeOn(scheduler);
        }
    }

    // Flags the card whose id matches the customer's default source.
    public List getCustomerCards(Customer customer) throws Exception {
        cardsMapper = new CardToViewModelMapper();
        List<PaymentCard> cards = cardsMapper.mapList(customer.getSources().getCards());
        // TextUtils.equals treats two nulls as equal, so a null default source id flags every card
        // whose fullNumber is also null.
        String preference = customer.getDefaultSourceId();
        for (PaymentCard card : cards) {
            card.isDefault = TextUtils.equals(preference, card.fullNumber);
        }

        return cards;
    }

    // Order details are built only when the result is missing or not active.
    public final PaymentResult toCheckoutOrder(OrderResult first, List<PaymentCard> second) {
        PaymentOrderDetails details = null;
        SearchFilter filter = first.result;

        // A non-null, active result wins: details stay null and the filter is returned as is.
        if (filter != null && filter.active) {
            filter = first.result;
        } else {
            filter = null;
            DecimalFormat formatter = new DecimalFormat("#0.000");
            // In this branch the order and its course are dereferenced, so they must be non-null.
            EducationPaymentOrder order = first.order;
            details = new PaymentOrderDetails();
            details.orderNumber = order.getAmountBeforeTax();
            details.amount = order.getAmountFinal();
            details.classId = order.getTaxValue();
            // The tax fraction is scaled to a percent with three decimals: 0.25 becomes 25.0 and
            // is formatted as 25.000, with the default locale's separator.
            double percent = order.getTaxPercent() * 100;
            details.courseName = formatter.format(percent);
            details.orderCode = order.getCourse().getTitle();
            details.ticketCount = order.getTicketCount();
            details.description = order.getId();

            // Index of the first default card, or 0 when no card is default or the list is empty;
            // it is stored in status.
            int position = 0;
            for (int index = 0; index < second.size(); index ++) {
                PaymentCard card = second.get(index);
                if (card.isDefault) {
                    position = index;
                    break;
                }
            }

            details.status = position;
            details.cards = second;
        }

        return new PaymentResult(details, filter);
    }

    @Override
    public Observable<OrderResult> createCheckout(String publicKey, String cardId, String orderCode) {
        return api.submitLearnTicketOrder(publicKey, cardId, orderCode);
    }
}
