/*
 * Shows a payment request for one order and lets the client pick a card, set a tip, then accept or
 * decline it. The order id arrives as an intent extra, and onStart asks the presenter to load that
 * order. The presenter answers through the PaymentApprovalView callbacks: showPaymentOrderInfo
 * fills the card list and keeps the order in paymentOrder, and showPaymentAmounts fills the dollar
 * fields. A card choice goes through selectCard, which writes the card id into
 * paymentOrder.sourceId and enables accept only for a card that has not expired. Tip input goes
 * through applyTip to the presenter, and accept and decline each ask for confirmation before
 * calling it.
 */
package com.daltavik.Daltavik.ui.client.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.payment.info.ClientPaymentOrderInfoActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.model.booking.CardSource;
import app.payments.repository.PaymentSourceRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.PaymentFactory;
import app.di.client.OrderFactory;
import app.di.client.PaymentApprovalModule;
import app.ui.base.BaseInjectActivity;
import app.ui.model.booking.SalonDetails;
import app.client.payment.approval.ApprovalTabListener;
import app.client.payment.approval.PaymentApprovalPresenter;
import app.client.payment.approval.PaymentApprovalView;
import app.client.payment.approval.PaymentCardAdapter;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.data.repository.PaymentRepository;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClientPaymentApprovalActivity extends BaseInjectActivity implements PaymentApprovalView {
    /**
     * Intent extra key for the order id; the breakdown screen reads its id under the same
     * "order_id" string.
     */
    private static final String ORDER_ID = "order_id";

    public PaymentApprovalPresenter presenter;

    public TextView titleText;
    public TextView noValidCardText;
    public TextView businessNameText;
    public DaltavikDropDownView cardDropDown;
    public TabLayout tipTabs;
    public TextInputLayout tipInputLayout;
    public ClearableEditText tipEditText;
    public TextView totalLabelText;
    public TextView totalText;
    public View referralContainer;
    public TextView referralBonusText;
    public TextView payText;
    public Button acceptButton;
    public ProgressView progressView;

    public PaymentCardAdapter cardAdapter;
    public long orderId;
    public float tip;
    // the order the presenter approves: the card picked here is the one it charges
    public SalonDetails paymentOrder;

    /**
     * Static hook that runs applyTip on the given activity, sending whatever is in the tip field
     * to the presenter as a fraction.
     */
    public static void applyTipFrom(ClientPaymentApprovalActivity activity) {
        activity.applyTip();
    }

    /**
     * The id is stored under ORDER_ID and read back into orderId in onCreate; the two animation
     * resources replace the default open transition.
     */
    public static void launch(Activity activity, long salonId) {
        Intent intent = new Intent(activity, ClientPaymentApprovalActivity.class);
        intent.putExtra(ORDER_ID, salonId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // Builds the presenter by hand from the app component's providers. A PaymentFactory
        // interactor feeds an OrderFactory presenter, and each is wrapped in DoubleCheck so
        // repeated get calls return one cached instance.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            // Throwing null raises a NullPointerException, so a missing component fails here
            // rather than later.
            throw null;
        }
        // The module is given this activity, which is passed on to both factories below.
        PaymentApprovalModule module = new PaymentApprovalModule(this);
        javax.inject.Provider<PaymentRepository> paymentRepositoryProvider = appComponent.paymentRepositoryProvider;
        javax.inject.Provider<PaymentSourceRepository> paymentSourceRepositoryProvider = appComponent.paymentSourceRepositoryProvider;
        AppComponentImpl.InteractorArgumentProvider interactorArgumentProvider = appComponent.interactorArgumentProvider;
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new PaymentFactory(module, paymentSourceRepositoryProvider,
                paymentRepositoryProvider, interactorArgumentProvider));
        AppComponentImpl.PresenterArgumentProvider presenterArgumentProvider = appComponent.presenterArgumentProvider;
        AppComponentImpl.PresenterExtraArgumentProvider presenterExtraArgumentProvider =
                appComponent.presenterExtraArgumentProvider;
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new OrderFactory(module, interactorProvider,
                presenterArgumentProvider, presenterExtraArgumentProvider));
        // injector factories for the fragments hosted by this activity
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // The map always holds the nine entries put above, so the unmodifiable-map branch is the
        // one taken.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        // The dispatching injector resolves the hosted fragments through the class-keyed
        // factories; the string-keyed map stays empty.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories);
        // onCreate and onStart both dereference presenter, so it has to be assigned before they
        // run.
        this.presenter = (PaymentApprovalPresenter) presenterProvider.get();
    }

    public void openNewCard() {
        // Reached by tapping the no-valid-card text; the add-card screen opens with request code 0
        // and its flag set to false.
        NewCardActivity.startForResult(this, 0, false);
    }

    public void onTotalLabelClick(View view) {
        // the breakdown screen reads the order id and the tip amount now chosen
        startActivity(new Intent(this, ClientPaymentOrderInfoActivity.class).putExtra(ORDER_ID, orderId).putExtra("tip", tip));
    }

    public final boolean onTipEditorAction(int actionId) {
        // Only the Done action applies the tip. Returning true for every action marks it as
        // handled, so the text view's own default handling of the action is skipped.
        if (actionId == EditorInfo.IME_ACTION_DONE) applyTip();
        return true;
    }

    public void onDeclineClick(View view) {
        // The amount in the message is payText (total minus referral bonus) while the referral
        // block is visible, otherwise totalText. declineOrder runs only if the user confirms.
        AlertDialogHelper.getConformationDialog(this,
                getString(R.string.payments_message_client_decline_payment_request,
                        (referralContainer.getVisibility() == View.VISIBLE
                                ? payText.getText().toString()
                                : totalText.getText().toString())),
                () -> presenter.declineOrder())
                .show();
    }

    public void onAcceptClick(View view) {
        // Uses the same choice of amount as decline. approve runs only after confirmation, so the
        // card chosen last through selectCard is the one in paymentOrder.
        AlertDialogHelper.getConformationDialog(this,
                getString(R.string.payments_message_client_accept_payment_request,
                        (referralContainer.getVisibility() == View.VISIBLE
                                ? payText.getText().toString()
                                : totalText.getText().toString())),
                () -> presenter.approve())
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_payment_approval);

        // configure Toolbar
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        // initialize data
        orderId = getIntent().getExtras().getLong(ORDER_ID);

        // The view fields must all be set before presenter.attachView at the end of onCreate,
        // because the presenter callbacks write to them.
        titleText = (TextView) findViewById(R.id.tv_title);
        noValidCardText = (TextView) findViewById(R.id.tv_no_valid_card);
        businessNameText = (TextView) findViewById(R.id.tv_business_name);
        cardDropDown = (DaltavikDropDownView) findViewById(R.id.dv_cards);
        tipTabs = (TabLayout) findViewById(R.id.tabs_tip);
        tipInputLayout = (TextInputLayout) findViewById(R.id.til_tip);
        tipEditText = (ClearableEditText) findViewById(R.id.et_tip);
        totalLabelText = (TextView) findViewById(R.id.tv_total_label);
        totalText = (TextView) findViewById(R.id.tv_total);
        referralContainer = findViewById(R.id.referral_container);
        referralBonusText = (TextView) findViewById(R.id.tv_referral_bonus);
        payText = (TextView) findViewById(R.id.tv_pay);
        acceptButton = (Button) findViewById(R.id.btn_accept);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        noValidCardText.setOnClickListener(view -> openNewCard());
        totalLabelText.setOnClickListener(this::onTotalLabelClick);
        tipEditText.setOnEditorActionListener((view, actionId, event) -> onTipEditorAction(actionId));
        findViewById(R.id.btn_decline).setOnClickListener(this::onDeclineClick);
        findViewById(R.id.btn_accept).setOnClickListener(this::onAcceptClick);

        // configure card drop down view
        titleText.setText(getString(R.string.payments_label_payment_approval));
        // The adapter reports a tapped row by calling selectCard with its position.
        cardAdapter = new PaymentCardAdapter(this, this::selectCard);
        cardDropDown.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cardDropDown.setAdapter(cardAdapter);
        // initialize tip input field
        tipEditText.setEnabledInputLayout(tipInputLayout);
        // initialize tabs
        UiHelper.initSingleSelectionTabControl(this, tipTabs,
                getResources().getStringArray(R.array.tip_tabs_title));
        ApprovalTabListener tabListener = new ApprovalTabListener(this);
        tipTabs.addOnTabSelectedListener(tabListener);
        // customize text view with drawables
        UiHelper.setRightCompoundDrawables(this, totalLabelText, R.drawable.ic_info, R.color.blue);

        // Attached only after the views and listeners exist; the order itself is loaded later, in
        // onStart.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter stops calling back into a destroyed
        // view.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the add-card or breakdown screen reloads the
        // order and its card list.
        presenter.loadPaymentOrder(orderId);
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showNoNetwork() {
        // The retry action reloads the same orderId.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadPaymentOrder(orderId)).show();
    }

    @Override
    public void showError() {
        // rootView comes from the base activity and anchors the generic error message.
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showPaymentOrderInfo(SalonDetails order) {
        // Must be stored before selectCard runs below, because selectCard writes the chosen card
        // id into paymentOrder.
        paymentOrder = order;
        businessNameText.setText(order.salonName);
        cardAdapter.setItems(order.getProviders());
        // When favorite is true the no-valid-card text shows and the drop-down enters error mode.
        // A selectCard call that follows replaces that error mode with the chosen card's expired
        // flag.
        noValidCardText.setVisibility(order.favorite ? View.VISIBLE : View.GONE);
        cardDropDown.setErrorMode(order.favorite);
        // selectCard indexes mItems, so it is skipped for an empty list; defaultCardIndex must be a
        // valid index into the providers.
        if (!order.getProviders().isEmpty()) {
            selectCard(order.defaultCardIndex);
        }
    }

    @Override
    public void showPaymentAmounts(SalonDetails order) {
        // Dollar text uses two decimals in the default locale, e.g. a tip of 4.5 gives "$4.50".
        // Some locales print a comma instead of a dot.
        String paymentAmount = String.format(Locale.getDefault(), "$%.2f", order.tip);
        // total includes the tip; referralBonus is taken off it
        tip = order.tip;
        // The helper text under the tip field shows the tip in dollars, while the field itself
        // takes a percent.
        tipInputLayout.setHelperText(paymentAmount);
        totalText.setText(String.format(Locale.getDefault(), "$%.2f", order.total));
        // Only the container's visibility depends on hasReferralBonus; the bonus and pay texts are
        // filled either way.
        referralContainer.setVisibility(order.hasReferralBonus ? View.VISIBLE : View.GONE);
        referralBonusText.setText(String.format(Locale.getDefault(), "$%.2f", order.referralBonus));
        // Amount to pay after the bonus, e.g. total 50.00 and bonus 5.00 give "$45.00". The
        // confirmation dialogs quote this amount while the referral block is visible.
        payText.setText(String.format(Locale.getDefault(), "$%.2f", order.total - order.referralBonus));
    }

    public final void applyTip() {
        // Empty text and a lone "." both count as 0, because Float.parseFloat rejects them.
        float tip = 0;
        String tipString = tipEditText.getText().toString();
        if (!TextUtils.isEmpty(tipString) && !TextUtils.equals(tipString, ".")) {
            tip = Float.parseFloat(tipString);
        }
        // The field holds a percent and the presenter takes a fraction, e.g. "15" becomes 0.15.
        presenter.applyTipPercent(tip / 100f);
    }

    /**
     * position must be a valid index into the adapter's mItems. The adapter and the drop-down are
     * both marked, and the card's expired flag drives the error mode and the accept button.
     */
    public final void selectCard(int position) {
        cardAdapter.selectItem(position);
        cardDropDown.selectItem(position);
        cardDropDown.setErrorMode(((CardSource) cardAdapter.mItems.get(position)).expired);
        // An expired card shows the error state and disables accept, e.g. expired = true gives
        // error mode on and the button off.
        acceptButton.setEnabled(!((CardSource) cardAdapter.mItems.get(position)).expired);
        // The chosen card's id becomes the source on the kept order, which is then what approve
        // acts on.
        paymentOrder.sourceId = ((CardSource) cardAdapter.mItems.get(position)).id;
    }


    @Override
    public void onApprovalFinished() {
        // Closes the screen once the presenter reports the approval finished.
        finish();
    }
}
