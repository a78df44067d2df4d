/*
 * Drives the recommendation payment screen: it loads a payment summary for an order and submits
 * order actions, reporting progress, success and failure to the attached view. Each action first
 * checks network availability and returns early with a no-internet message when offline. Results
 * are observed on the injected scheduler, and each callback checks that a view is still attached
 * before using it. The summary joins the customer's stored cards with the order's discount data
 * into one SalonDetails through buildPaymentSummary.
 */
package recommendation.payment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.payments.Customer;
import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.mapping.CardMapper;
import app.payments.repository.PaymentSourceRepository;
import app.ui.model.booking.CardSource;
import app.ui.model.booking.SalonDetails;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class RecommendationPaymentPresenterImpl extends BasePresenter<RecommendationPaymentView> implements RecommendationPaymentPresenter {

    public PaymentSourceRepository customerStore;
    public RecommendationRepository paymentRepository;
    public NetworkConnectionWrapper networkConnection;
    public CardMapper sourceMapper;
    public Scheduler scheduler;

    public RecommendationPaymentPresenterImpl(PaymentSourceRepository customerStore, RecommendationRepository paymentRepository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.customerStore = customerStore;
        this.paymentRepository = paymentRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        // The mapper is created here rather than injected, so each presenter has its own
        // CardMapper.
        this.sourceMapper = new CardMapper();
    }

    @SuppressLint("CheckResult")
    @Override
    public void confirmOrder(long orderId) {
        // When offline, the method returns before subscribing, so the progress indicator is never
        // shown.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // RxJava runs onSubscribe first, which shows progress. Then onNext reports the confirmed
        // order, and either onError or onComplete hides progress. The null-view checks stop late
        // results from touching a detached screen.
        paymentRepository.cancelRecommendationOrder(orderId)
                .observeOn(scheduler)
                .subscribe(mapModifiers -> {
                            if (getView() != null) {
                                getView().showOrderConfirmed();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showSomethingWrong();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPaymentSummary(long orderId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // zip pairs one customer with one discount solution and passes them to
        // buildPaymentSummary. If either source, or the builder itself, fails, the combined stream
        // errors and the view shows the generic failure.
        Observable.zip(customerStore.getCustomer(),
                paymentRepository.getDiscountSolution(orderId),
                this::buildPaymentSummary)
                .observeOn(scheduler)
                .subscribe(
                        billingSummary -> {
                            if (getView() != null) {
                                getView().showPaymentSummary(billingSummary);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showSomethingWrong();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        });

    }

    @SuppressLint("CheckResult")
    @Override
    public void changePaymentSource(long orderId, String sourceId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Uses the same callback sequence as confirmOrder, passing the chosen source id along with
        // the order id.
        paymentRepository.acceptRecommendationOrder(orderId, sourceId)
                .observeOn(scheduler)
                .subscribe(mapModifiers -> {
                            if (getView() != null) {
                                getView().showOrderConfirmed();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showSomethingWrong();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        });
    }

    /**
     * Cards are mapped from the customer's card list, or an empty list is used when the customer
     * has no sources. The loop records the index of the card whose id equals the default source
     * id. If no card matches, defaultCardIndex keeps the value SalonDetails starts with.
     */
    public SalonDetails buildPaymentSummary(Customer customer, DiscountSolution solution) throws Exception {
        SalonDetails details = new SalonDetails();
        List<CardSource> cards = customer.getSources() != null ? sourceMapper.mapList(customer.getSources().getCards()) : new ArrayList<>();
        boolean allCardsValid  = true;
        for (int i = 0; i < cards.size(); i++) {
            CardSource source = cards.get(i);
            // The flag starts true and becomes false as soon as any card is not expired. It
            // therefore ends true for an empty list or when every card is expired, and that result
            // is stored in favorite.
            if (!source.expired) {
                allCardsValid = false;
            }
            // Remember the position of the customer's default card
            if (TextUtils.equals(source.id, customer.getDefaultSourceId())) {
                details.defaultCardIndex = i;
            }
        }
        details.favorite = allCardsValid;
        details.sourceId = customer.getDefaultSourceId();
        details.providers = cards;
        // The bonus flag is set only for a positive reserved amount. The amount is divided by 100
        // as a float, so 1250 becomes 12.5.
        details.hasReferralBonus = solution != null && solution.getReservedAmount() > 0;
        details.referralBonus = (float) solution.getReservedAmount() / 100;
        details.discountReason = solution.getReason();
        return details;
    }
}
