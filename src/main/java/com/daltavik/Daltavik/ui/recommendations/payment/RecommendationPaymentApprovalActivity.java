/*
 * Shows a recommendation payment order for approval: it reads the order from its intent, asks
 * RecommendationPaymentPresenter for a payment summary, and fills a card drop-down, totals, a
 * referral bonus and a terms-of-use link from the result. Accept and decline clicks are throttled,
 * and each goes through a confirmation dialog before the presenter is called with the order id. A
 * back press shows the same dialog as decline. Selecting a card keeps the adapter, the drop-down
 * and the accept button in step. The presenter comes from injectComponent, is attached in onCreate
 * and detached in onDestroy, and a confirmed order closes the screen without animation.
 */
package com.daltavik.Daltavik.ui.recommendations.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.recommendations.payment.info.RecommendationPaymentOrderInfoActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import com.jakewharton.rxbinding2.view.RxView;
import dagger.internal.DaggerCollections;

import app.data.repository.RecommendationRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.feature.FeatureModule;
import app.di.module.feature.ProvideDetailFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.model.booking.CardSource;
import app.ui.model.booking.SalonDetails;
import recommendation.payment.PaymentCardAdapter;
import recommendation.payment.RecommendationPaymentPresenter;
import recommendation.payment.RecommendationPaymentView;
import recommendation.payment.UserAgreementSpan;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.payments.repository.PaymentSourceRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecommendationPaymentApprovalActivity extends BaseInjectActivity implements RecommendationPaymentView {

    /**
     * Read from the "order" extra written by start. Its id is passed to every presenter call, and
     * its total and hash fill the summary.
     */
    public RecommendationPaymentOrder order;

    public TextView titleView, noValidCardView, orderHashView, totalLabelView, totalView,
        referralBonusView, payView, agreementView;
    public DaltavikDropDownView cardsDropDown;
    public View referralContainer;
    public Button acceptButton;
    public ProgressView progressView;

    public PaymentCardAdapter cardsAdapter;

    public RecommendationPaymentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_payment_approval);
        initActionBar(findViewById(R.id.toolbar));

        order = getIntent().getParcelableExtra("order");

        titleView = findViewById(R.id.tv_title);
        noValidCardView = findViewById(R.id.tv_no_valid_card);
        orderHashView = findViewById(R.id.tv_order_hash);
        cardsDropDown = findViewById(R.id.dv_cards);
        totalLabelView = findViewById(R.id.tv_total_label);
        totalView = findViewById(R.id.tv_total);
        referralContainer = findViewById(R.id.referral_container);
        referralBonusView = findViewById(R.id.tv_referral_bonus);
        payView = findViewById(R.id.tv_pay);
        agreementView = findViewById(R.id.tv_agreement);
        acceptButton = findViewById(R.id.btn_accept);
        progressView = findViewById(R.id.progress_view);

        // The no-valid-card notice opens card entry, and the total label opens the order details
        // screen.
        noValidCardView.setOnClickListener(this::openAddCard);
        totalLabelView.setOnClickListener(this::openOrderInfo);

        // throttleFirst passes the first click and drops any further clicks for the next 5000 ms.
        // This stops repeated taps from stacking confirmation dialogs.
        RxView.clicks(findViewById(R.id.btn_decline))
            .throttleFirst(5000L, TimeUnit.MILLISECONDS)
            .subscribe(
                this::cancelPaymentOrder,
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            );

        RxView.clicks(findViewById(R.id.btn_accept))
            .throttleFirst(5000L, TimeUnit.MILLISECONDS)
            .subscribe(
                this::acceptPayment,
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            );

        titleView.setText(getString(R.string.payments_label_payment_approval));

        // The adapter reports a picked position back through selectCard.
        cardsAdapter = new PaymentCardAdapter(this, this::selectCard);

        cardsDropDown.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cardsDropDown.setAdapter(cardsAdapter);

        UiHelper.setRightCompoundDrawables(this, totalLabelView, R.drawable.ic_info, R.color.blue);

        String agreement = getResources().getString(R.string.recommendations_message_agreement_template);
        // Splitting the template on "%s" gives the text before the placeholder. Its length is
        // where the terms text starts after formatting. For example, "Accept the %s." gives start
        // 11, and the span covers 11 to 11 plus the length of terms.
        String[] split = agreement.split("%s");
        String terms = getResources().getString(R.string.recommendations_label_terms_of_use).toUpperCase(Locale.ROOT);
        int termsColor = ContextCompat.getColor(this, R.color.frz_blue);

        int start = split[0].length();

        // The bold, color and click spans all cover the same range, which is exactly the inserted
        // terms text.
        SpannableString spannableString = new SpannableString(String.format(agreement, terms));

        spannableString.setSpan(new UserAgreementSpan(this), start, start + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(termsColor), start, start + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the UserAgreementSpan respond to taps inside the
        // TextView.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(spannableString);

        // Attaching comes before loading so showProgress and showPaymentSummary have a view to
        // update.
        presenter.attachView(this);
        presenter.loadPaymentSummary(order.getOrderId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void openOrderInfo(View view) {
        RecommendationPaymentOrderInfoActivity.launch(this, order);
    }

    /**
     * Asks for confirmation first. Only a positive answer passes the order id to the presenter's
     * confirmOrder.
     */
    public void cancelPaymentOrder(Object o) throws Exception {
        AlertDialogHelper.getConformationDialog(
            this,
            getString(R.string.payments_message_client_cancel_payment_order),
            () -> presenter.confirmOrder(order.getOrderId())
        ).show();
    }

    public void acceptPayment(Object o) throws Exception {
        // When the referral block is visible, the amount quoted in the dialog is the pay amount
        // after the bonus. Otherwise it is the plain total.
        TextView amountView = referralContainer.getVisibility() == View.VISIBLE ? payView : totalView;

        AlertDialogHelper.getConformationDialog(
            this,
            getString(R.string.payments_message_client_accept_payment_request, amountView.getText().toString()),
            () -> presenter.changePaymentSource(order.getOrderId(), ((CardSource) cardsAdapter.getSelectedItem()).getId())
        ).show();
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showNoInternet() {
        // The dialog's action reloads the summary for the same order.
        AlertDialogHelper.getNoInternetActionDialog(
            this,
            () -> presenter.loadPaymentSummary(order.getOrderId())
        ).show();
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showPaymentSummary(SalonDetails professionalBookView) {
        // The favorite flag drives both the no-valid-card notice and the drop-down's error mode.
        cardsAdapter.setItems(professionalBookView.getProviders());
        noValidCardView.setVisibility(professionalBookView.favorite ? View.VISIBLE : View.GONE);
        cardsDropDown.setErrorMode(professionalBookView.favorite);

        // With at least one card, the default card index is selected in both the adapter and the
        // drop-down. An expired default card sets error mode and disables accept, as selectCard
        // does. With no cards, nothing is selected and accept keeps its current state.
        if (!professionalBookView.getProviders().isEmpty()) {
            int position = professionalBookView.defaultCardIndex;
            cardsAdapter.selectItem(position);
            cardsDropDown.selectItem(position);
            cardsDropDown.setErrorMode(((CardSource) cardsAdapter.mItems.get(position)).expired);
            acceptButton.setEnabled(!((CardSource) cardsAdapter.mItems.get(position)).expired);
        }

        String template = getString(R.string.recommendations_label_order_hash_template);
        String hashStr = getString(R.string.recommendations_label_order_hash_template, order.getHash());
        // The text before the first "%" in the template gives the offset where the hash begins.
        // Bold runs from there to the end of the formatted string, covering the hash and any text
        // after it.
        int start = template.split("%")[0].length();

        SpannableString spannableString = new SpannableString(hashStr);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, hashStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        orderHashView.setText(spannableString);
        // The total is in cents: 2599 shows as "$25.99". The bonus is subtracted as a value
        // already in dollars, so a bonus of 5.0 gives "$20.99" to pay.
        totalView.setText(String.format(Locale.getDefault(), "$%.2f", order.getTotal() / 100.0F));
        payView.setText(String.format(Locale.getDefault(), "$%.2f", order.getTotal() / 100.0F - professionalBookView.referralBonus));
        referralContainer.setVisibility(professionalBookView.hasReferralBonus ? View.VISIBLE : View.GONE);
        referralBonusView.setText(String.format(Locale.getDefault(), "$%.2f", professionalBookView.referralBonus));
    }

    @Override
    public void showOrderConfirmed() {
        // Passing zero for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
        finish();
    }

    public void openAddCard(View view) {
        NewCardActivity.startForResult(
            this,
            0,
            false
        );
    }

    /**
     * Keeps the adapter and the drop-down on the same position. An expired card turns on error
     * mode and disables accept.
     */
    public final void selectCard(int position) {
        cardsAdapter.selectItem(position);
        cardsDropDown.selectItem(position);
        cardsDropDown.setErrorMode(((CardSource) cardsAdapter.mItems.get(position)).expired);
        acceptButton.setEnabled(!((CardSource) cardsAdapter.mItems.get(position)).expired);
    }

    // Builds the presenter and the fragment injectors from the application component
    @Override
    public void injectComponent(FeatureScopeMarker component) {
        // The component must be the app-level AppComponentImpl. A null component fails fast with a
        // NullPointerException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        FeatureModule module = new FeatureModule();
        javax.inject.Provider<PaymentSourceRepository> paymentSourceRepositoryProvider = appComponent.paymentSourceRepositoryProvider;
        javax.inject.Provider<RecommendationRepository> recommendationRepositoryProvider = appComponent.recommendationRepositoryProvider;
        AppComponentImpl.UserSessionProvider userSessionProvider = appComponent.userSessionProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        // DoubleCheck memoizes the factory, so the presenter is built once. onCreate uses it, so
        // it must be assigned before then.
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProvideDetailFactory(module, paymentSourceRepositoryProvider,
            recommendationRepositoryProvider, userSessionProvider, schedulersProvider));
        // Holds the same nine class-to-injector entries as the shipping screen, so hosted
        // fragments of those types can be injected here.
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormInjector);
        map.put(DaltavikAddressFormFragment.class, appComponent.standardAddressFormInjector);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjector);
        map.put(EducationFilterFragment.class, appComponent.educationFilterInjector);
        map.put(TeachClassesFragment.class, appComponent.teachClassesInjector);
        map.put(LearnClassesFragment.class, appComponent.learnClassesInjector);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjector);
        map.put(ShareClassFragment.class, appComponent.shareClassInjector);
        map.put(PhotoCropDialog.class, appComponent.photoCropInjector);
        Map classInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyInjectors = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classInjectors, keyInjectors);
        presenter = (RecommendationPaymentPresenter) presenterProvider.get();
    }

    @Override
    public void onBackPressed() {
        // Back never simply leaves the screen. It shows the decline confirmation, and closing then
        // depends on the presenter reporting showOrderConfirmed.
        AlertDialogHelper.getConformationDialog(
            this,
            getString(R.string.payments_message_client_cancel_payment_order),
            () -> presenter.confirmOrder(order.getOrderId())
        ).show();
    }

    /**
     * The order travels as a Parcelable extra under the key that onCreate reads. The screen is
     * started without a request code, so no result returns to the caller.
     */
    public static void start(Activity activity, RecommendationPaymentOrder order) {
        Intent starter = new Intent(activity, RecommendationPaymentApprovalActivity.class);
        starter.putExtra("order", order);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
