/*
 * Drives the payment order screen. Every operation except fetchOrderDetails first checks
 * connectivity. Each then subscribes to a repository stream observed on the injected scheduler,
 * showing loading at subscription and hiding it on error or completion. When a cash or card
 * acceptance succeeds, a PaymentHolder with the matching mode is posted on the Otto bus before the
 * view hears the payment is complete; load failures post the ERROR mode instead. A shared
 * preference flag decides whether the paid-info hint appears. Calls go through a CALL_PHONE
 * permission flow that keeps the number in phoneNumber and continues in onRequestPermissions,
 * either directly or from a posted PermissionRationale.
 */
package d.d.a.i.m.payment;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.PaymentHolder;
import app.booking.model.PricingSheet;
import app.data.UserPreferences;
import app.model.PermissionRationale;
import app.payments.PaymentOrderRepository;

import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class PaymentOrderPresenterImpl extends BasePresenter<PaymentOrderView> implements PaymentOrderPresenter {

    /**
     * Carries PaymentHolder results out and delivers PermissionRationale events to
     * onRequestPermissions while a view is attached.
     */
    public Bus eventBus;
    /**
     * Holds the get_paid_info flag, read in onPaymentOrderLoaded and set in dismissPaidInfo.
     */
    public UserPreferences preferences;
    public PaymentOrderRepository repository;
    public NetworkConnectionWrapper networkConnection;

    /**
     * Repository results are observed on this scheduler, so the view callbacks in each
     * subscription run there.
     */
    public Scheduler scheduler;
    /**
     * Holds the number from callPhone until the permission result arrives; it is null before the
     * first call.
     */
    public String phoneNumber;

    /**
     * Decides whether a rationale should be shown before asking for CALL_PHONE.
     */
    public PermissionsRationaleResolver rationaleResolver;
    /**
     * Performs the actual CALL_PHONE request and emits whether it was granted.
     */
    public RxPermissions permissionRequester;

    public PaymentOrderPresenterImpl(PaymentOrderRepository repository,
                                     Bus eventBus,
                                     UserPreferences preferences,
                                     NetworkConnectionWrapper networkConnection,
                                     RxPermissions permissionRequester,
                                     PermissionsRationaleResolver rationaleResolver,
                                     Scheduler scheduler) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.permissionRequester = permissionRequester;
        this.rationaleResolver = rationaleResolver;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPaymentOrder(long id) {
        // Without network no request is made, no loading indicator appears and nothing is posted
        // on the bus.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // The last consumer shows loading at subscription. On error the screen is closed rather
        // than left in an error state: loading is hidden, an ERROR PaymentHolder is posted, then
        // onPaymentCompleted is called.
        repository.getPaymentOrder(id)
                .observeOn(scheduler)
                .subscribe(paymentOrder -> {
                    if (getView() != null) getView().showOrder(paymentOrder);
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        eventBus.post(new PaymentHolder(PaymentHolder.AcceptMode.ERROR));
                        getView().onPaymentCompleted();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void reloadPaymentOrder(long id) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Same flow as loadPaymentOrder, but it goes through loadOrderWithTax and routes each
        // result to onPaymentOrderLoaded, which may also show the paid-info hint.
        repository.loadOrderWithTax(id)
                .observeOn(scheduler)
                .subscribe(this::onPaymentOrderLoaded, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        eventBus.post(new PaymentHolder(PaymentHolder.AcceptMode.ERROR));
                        getView().onPaymentCompleted();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkCardState() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Unlike the load methods, an error here only shows a generic error and leaves the screen
        // open.
        repository.isPaymentSetupComplete()
                .observeOn(scheduler)
                .subscribe(paymentSetupComplete -> {
                    if (getView() != null) {
                        // true means card payment is set up; false asks to set up payouts first.
                        if (paymentSetupComplete)
                            getView().showCardPayment();
                        else
                            getView().showPayoutSetupNeeded();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void closePaymentOrderWithCash(long id) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // The emitted value is not read: any item completes the payment. No PaymentHolder is
        // posted here, unlike acceptByCash.
        repository.closePaymentOrderWithCash(id)
                .observeOn(scheduler)
                .subscribe(paymentSetupComplete -> {
                    if (getView() != null) {
                        getView().onPaymentCompleted();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void acceptByCash(PricingSheet order) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // A false result does nothing in onNext; loading stays until completion hides it, and
        // nothing is posted. Example: emitting true and then completing posts ACCEPT_BY_CASH,
        // calls onPaymentCompleted, then hideLoading.
        repository.submitOrder(order)
                .observeOn(scheduler)
                .subscribe(accepted -> {
                    if (getView() != null && accepted) {
                        eventBus.post(new PaymentHolder(PaymentHolder.AcceptMode.ACCEPT_BY_CASH));
                        getView().onPaymentCompleted();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void acceptByCard(PricingSheet order) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Mirrors acceptByCash through submitCardOrder, posting ACCEPT_BY_CARD only when the
        // emitted value is true.
        repository.submitCardOrder(order)
                .observeOn(scheduler)
                .subscribe(accepted -> {
                    if (getView() != null && accepted) {
                        eventBus.post(new PaymentHolder(PaymentHolder.AcceptMode.ACCEPT_BY_CARD));
                        getView().onPaymentCompleted();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void fetchOrderDetails(PricingSheet paymentOrder) {
        // There is no connectivity check and no loading state here. Completion and subscription
        // are ignored through Functions' empty action and empty consumer, so only the totals or an
        // error reach the view.
        repository.calculateTotals(paymentOrder)
                .observeOn(scheduler)
                .subscribe(order -> {
                    if (getView() != null) getView().showOrderDetails(order);
                }, throwable -> {
                    if (getView() != null) getView().showError();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Shows the order, then shows the paid-info hint while get_paid_info is false, which is also
     * its value when unset; dismissPaidInfo stores true so the hint stops appearing. The throws
     * clause lets the method serve as an RxJava Consumer method reference.
     */
    public void onPaymentOrderLoaded(PricingSheet paymentOrder) throws Exception {
        if (getView() != null) {
            getView().showOrder(paymentOrder);
            if (!preferences.storage.preferences.getBoolean("get_paid_info", false)) {
                getView().showPaidInfoHint();
            }
        }
    }

    @Override
    public void attachView(PaymentOrderView view) {
        // The view is attached before registering, so getView is already set when a bus event
        // reaches onRequestPermissions.
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        // This undoes the registration made in attachView. Otto rejects unregistering an object
        // that is not registered, so each detach has to follow an attach.
        super.detachView();
        eventBus.unregister(this);
    }

    /**
     * The count is a float, so a fractional value such as 0.5 still counts as having services.
     */
    @Override
    public void confirmPayment(float servicesCount, boolean cash) {
        // A count of zero or less shows the empty state whatever cash is.
        if (servicesCount > 0) {
            if (cash)
                getView().showCashPaymentDialog();
            else
                getView().showCardPaymentDialog();
        } else
            getView().showNoServices();
    }

    @Override
    public void dismissPaidInfo() {
        // apply saves the flag asynchronously, while the hint is hidden at once.
        preferences.storage.preferences.edit()
                .putBoolean("get_paid_info", true)
                .apply();

        getView().hidePaidInfo();
    }

    @Override
    @SuppressLint("CheckResult")
    public void callPhone(String number) {
        // Stored first because the grant may come later through onRequestPermissions, which dials
        // whatever phoneNumber holds at that time. Another callPhone before the grant replaces the
        // number.
        this.phoneNumber = number;

        // When a rationale is due, the view shows it and the flow waits. Otherwise permission is
        // requested at once with a null rationale. Resolver errors have no handler here and go to
        // RxJava's global error hook.
        rationaleResolver.shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)
                .subscribe(canAsk -> {
                    if (canAsk) getView().showCallRationale();
                    else onRequestPermissions(null);
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @com.squareup.otto.Subscribe
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale rationale) {
        permissionRequester.request(android.Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted)
                        getView().dialPhone(phoneNumber);
                    else
                        getView().showCallDenied();
                }, throwable -> getView().showCallDenied(),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
