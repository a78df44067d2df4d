/*
 * Shows a payment order for one appointment and lets a professional edit it and collect payment by
 * cash or card, or view an existing order. The two static starters pass the appointment id and an
 * OrderMode ordinal, which onCreate reads before wiring the views and choosing whether the
 * presenter reloads (NEW) or loads (READ) the order. The presenter answers through the
 * PaymentOrderView callbacks: showOrder fills the client line, item list and price view, and
 * showOrderDetails replaces only the price model. Edits to item prices, tax or focus funnel into
 * refreshPaymentOrder, which copies the adapter's items into the price model and asks the
 * presenter to recompute. The presenter is assigned only in injectDependencies, so that must run
 * before onCreate reaches attachView.
 */
package com.daltavik.Daltavik.ui.professional.paymentOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.base.BaseInjectActivity;
import app.data.repository.PaymentRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.PaymentOrderDialogFactory;
import app.di.providers.PaymentOrderFactory;
import app.di.providers.PaymentOrderModule;
import app.di.providers.PaymentOrderResolverFactory;
import app.di.providers.PaymentOrderViewModelFactory;
import com.squareup.otto.Bus;
import app.data.UserPreferences;
import app.data.PreferencesStorage;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import io.reactivex.Scheduler;
import app.booking.model.PricingSheet;
import app.booking.model.SlotEntry;
import app.payments.repository.PaymentProfileRepository;
import d.d.a.i.m.payment.PaymentServicesAdapter;
import d.d.a.i.m.payment.PaymentOrderLinkSpan;
import d.d.a.i.m.payment.PaymentOrderPresenter;
import d.d.a.i.m.payment.PaymentOrderView;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import dagger.internal.DaggerCollections;

import com.daltavik.Daltavik.ui.professional.profile.getpaid.ProfessionalGetPaidActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalPaymentOrderActivity extends BaseInjectActivity implements PaymentOrderView {

	/**
	 * Assigned only by injectDependencies and used from onCreate onward.
	 */
	public PaymentOrderPresenter presenter;

	public Button acceptCashButton;
	public TextView clientInfoView;
	public TextView dateView;
	public RecyclerView appointmentsView;
	public View actionsView;

	public TextView titleView;
	public PaymentOrderPriceView priceView;

	public ProgressView progressView;

	/**
	 * Read from the intent in onCreate; the retry in showNoNetwork reuses it.
	 */
	public long apptId;
	/**
	 * Decoded from the ordinal in the intent extra. NEW is 0 and READ is 1, so a missing "mode"
	 * extra falls back to NEW.
	 */
	public OrderMode mode;
	public PaymentServicesAdapter adapter;
	/**
	 * Built once in onCreate and shown or hidden by the presenter. Its OK button reports back
	 * through dismissPaidInfo.
	 */
	public AlertDialog getPaidDialog;

	/**
	 * Each starter writes the ordinal, not the name, so reordering these constants changes how
	 * existing intents are read.
	 */
	public enum OrderMode {
		NEW, READ
	}

	public static void startNewPaymentOrder(Activity activity, long apptId) {
		Intent intent = new Intent(activity, ProfessionalPaymentOrderActivity.class);
		intent.putExtra("appt_id", apptId);
		intent.putExtra("mode", OrderMode.NEW.ordinal());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	public static void startReadPaymentOrder(Activity activity, long apptId) {
		Intent intent = new Intent(activity, ProfessionalPaymentOrderActivity.class);
		intent.putExtra("appt_id", apptId);
		intent.putExtra("mode", OrderMode.READ.ordinal());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	public final void onCreditClicked() {
		presenter.checkCardState();
	}

	public final void onAcceptCashClicked() {
		// The button is visible only in READ mode. The order is closed with the id held in the
		// price view's current model.
		presenter.closePaymentOrderWithCash(priceView.getViewModel().id);
	}

	// Builds the screen's dependency graph, registers the fragment injectors and obtains the presenter.
	@Override
	public void injectDependencies(FeatureScopeMarker component) {
		AppComponentImpl appComponent = (AppComponentImpl) component;
		PaymentOrderModule paymentOrderModule = new PaymentOrderModule(this);
		javax.inject.Provider<PaymentRepository2> paymentRepositoryProvider = appComponent.paymentRepository2Provider;
		javax.inject.Provider<PaymentProfileRepository> paymentProfileRepositoryProvider = appComponent.paymentProfileRepositoryProvider;
		// DoubleCheck memoizes each factory, so every get() returns one shared instance for this
		// graph. The resolver depends on both payment repositories.
		javax.inject.Provider resolverProvider = dagger.internal.DoubleCheck.provider(new PaymentOrderFactory(paymentOrderModule, paymentRepositoryProvider, paymentProfileRepositoryProvider));
		javax.inject.Provider dialogProvider = dagger.internal.DoubleCheck.provider(new PaymentOrderDialogFactory(paymentOrderModule));
		javax.inject.Provider<PreferencesStorage> viewModelDependencyProvider = appComponent.preferencesStorageProvider;
		javax.inject.Provider viewModelProvider = dagger.internal.DoubleCheck.provider(new PaymentOrderResolverFactory(paymentOrderModule, viewModelDependencyProvider));
		javax.inject.Provider<Bus> schedulersProvider = appComponent.eventBusProvider;
		javax.inject.Provider<UserPreferences> networkStateProvider = appComponent.userPreferencesProvider;
		javax.inject.Provider<NetworkConnectionWrapper> permissionsProvider = appComponent.networkConnectionWrapperProvider;
		javax.inject.Provider<Scheduler> analyticsProvider = appComponent.schedulerProvider;
		// Each provider variable supplies the type it is declared with, not what its name
		// suggests: schedulersProvider yields the Bus, networkStateProvider the UserPreferences,
		// permissionsProvider the NetworkConnectionWrapper and analyticsProvider the Scheduler.
		// The constructor takes them by position, so keep this order when editing the call.
		javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PaymentOrderViewModelFactory(paymentOrderModule, resolverProvider, schedulersProvider,
			networkStateProvider, permissionsProvider, dialogProvider, viewModelProvider, analyticsProvider));
		HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
		injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
		injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
		injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
		injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
		injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
		injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
		injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
		injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
		injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
		// The map always holds the nine entries put above, so the unmodifiable branch is the one
		// taken here.
		Map classInjectors = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
		Map keyInjectors = Collections.emptyMap();
		androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classInjectors, keyInjectors);
		// The memoized provider hands back the presenter built from all the providers above.
		presenter = (PaymentOrderPresenter) presenterProvider.get();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_professional_payment_order);
		initActionBar((Toolbar) findViewById(R.id.toolbar));

		apptId = getIntent().getExtras().getLong("appt_id");
		// values()[ordinal] turns the extra back into the enum; see the field comment for the
		// default.
		mode = OrderMode.values()[getIntent().getIntExtra("mode", 0)];

		clientInfoView = findViewById(R.id.tv_client_info);
		dateView = findViewById(R.id.tv_date);
		titleView = findViewById(R.id.tv_title);
		appointmentsView = findViewById(R.id.rv_appointments);
		priceView = findViewById(R.id.payment_order_price);
		acceptCashButton = findViewById(R.id.btn_accept_cash);
		actionsView = findViewById(R.id.new_payment_order_actions_view);
		progressView = findViewById(R.id.progress_view);

		findViewById(R.id.btn_cash).setOnClickListener(this::onCashClicked);
		findViewById(R.id.btn_credit).setOnClickListener(v -> onCreditClicked());
		findViewById(R.id.btn_accept_cash).setOnClickListener((v -> onAcceptCashClicked()));

		titleView.setText(getString(R.string.common_get_paid));

		// The adapter reports single-item price edits to onItemPriceChanged and other changes to
		// refreshPaymentOrder. Its third argument is true only in NEW mode.
		adapter = new PaymentServicesAdapter(this::onItemPriceChanged, this::refreshPaymentOrder, mode == OrderMode.NEW);
		appointmentsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		appointmentsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		// Nested scrolling is off so the list scrolls with its parent instead of on its own.
		appointmentsView.setNestedScrollingEnabled(false);
		appointmentsView.setAdapter(adapter);

		priceView.setOnTaxChangedListener(this::refreshPaymentOrder);
		priceView.setOnFocusClearListener(this::refreshPaymentOrder);
		// In NEW mode the price view's id is editable, the cash and credit actions show and the
		// accept-cash button hides. READ mode reverses all three.
		priceView.setIdEditable(mode == OrderMode.NEW);
		acceptCashButton.setVisibility(mode == OrderMode.NEW ? View.GONE : View.VISIBLE);
		actionsView.setVisibility(mode == OrderMode.READ ? View.GONE : View.VISIBLE);

		getPaidDialog = AlertDialogHelper.getSingleActionDialog(this,
			getString(R.string.common_get_paid),
			getString(R.string.payments_message_get_paid_info),
			getString(android.R.string.ok),
			() -> presenter.dismissPaidInfo());

		// The view is attached before the first load, so the presenter can call back at once. The
		// load chosen by mode is repeated by the retry in showNoNetwork.
		presenter.attachView(this);
		if (mode == OrderMode.NEW) {
			presenter.reloadPaymentOrder(apptId);
		} else {
			presenter.loadPaymentOrder(apptId);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with attachView in onCreate.
		presenter.detachView();
	}

	@Override
	public void showPaidInfoHint() {
		getPaidDialog.show();
	}

	@Override
	public void showOrder(PricingSheet pricingSheet) {
		int gray = androidx.core.content.ContextCompat.getColor(this, R.color.frz_gray);
		int blue = androidx.core.content.ContextCompat.getColor(this, R.color.blue);

		// Span offsets must match the "%s / %s" format: the separator " / " is 3 chars. For clientName
		// "Anna" and phone "555" the text is "Anna / 555", gray covers 0–7 (clientName plus separator)
		// and the link covers 7–10. Changing the format string without updating these offsets
		// misplaces both spans.
		int startUsername = 0;
		int startPrice = startUsername + pricingSheet.clientName.length() + 3;
		int startClassName = startPrice + pricingSheet.phone.length();
		SpannableString ss = new SpannableString(String.format("%s / %s", pricingSheet.clientName, pricingSheet.phone));
		ss.setSpan(new ForegroundColorSpan(gray), startUsername, startPrice, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new PaymentOrderLinkSpan(this, pricingSheet), startPrice, startClassName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(blue), startPrice, startClassName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		clientInfoView.setText(ss);
		// TextView does not pass taps to clickable spans in its text unless LinkMovementMethod is
		// set.
		clientInfoView.setMovementMethod(LinkMovementMethod.getInstance());
		dateView.setText(pricingSheet.displayDate);

		// The price view keeps this PricingSheet as its model. refreshPaymentOrder and the payment
		// dialogs read and change that same object later.
		adapter.setItems(pricingSheet.getSlots());
		priceView.setViewModel(pricingSheet);
	}

	@Override
	public void showPayoutSetupNeeded() {
		AlertDialogHelper.getSingleActionOkDialog(this,
			getString(R.string.payments_dialog_title_message),
			getString(R.string.payments_dialog_body_message),
			() -> ProfessionalGetPaidActivity.launch(this)).show();
	}

	@Override
	public void showCardPayment() {
		// The presenter calls this, not a button. It uses the same confirmPayment entry as the
		// cash button, with false.
		presenter.confirmPayment(priceView.getViewModel().serviceTotal, false);
	}

	@Override
	public void showOrderDetails(PricingSheet order) {
		// Only the price view is updated here; the client line and item list keep what showOrder
		// set.
		priceView.setViewModel(order);
	}

	@Override
	public void showCashPaymentDialog() {
		AlertDialogHelper.getPaymentOrderDialog(this,
			getString(R.string.payments_label_payment_confirmation),
			getString(R.string.payments_message_accept_payment_order_with_cash, priceView.getViewModel().total),
			() -> presenter.acceptByCash(priceView.getViewModel())).show();
	}

	@Override
	public void showCardPaymentDialog() {
		AlertDialogHelper.getPaymentOrderDialog(this,
			getString(R.string.payments_label_request_for_payment),
			getString(R.string.payments_message_accept_payment_order, priceView.getViewModel().total),
			() -> presenter.acceptByCard(priceView.getViewModel())).show();
	}

	@Override
	public void hideLoading() {
		progressView.hide();
	}

	@Override
	public void showLoading() {
		progressView.show();
	}

	@Override
	public void showNoNetwork() {
		// The retry repeats whichever load onCreate chose for the current mode.
		AlertDialogHelper.getNoInternetActionDialog(this, () -> {
			if (mode == OrderMode.NEW) {
				presenter.reloadPaymentOrder(apptId);
			} else {
				presenter.loadPaymentOrder(apptId);
			}
		}).show();
	}

	@Override
	public void showError() {
		UiHelper.showSomethingWrong(rootView);
	}

	@Override
	public void hidePaidInfo() {
		getPaidDialog.hide();
	}

	@Override public void showNoServices() {
		UiHelper.showError(rootView, getString(R.string.payments_error_total_price_is_zero));
	}
	@Override public void onPaymentCompleted() {
		// Closing the screen is the only action taken once payment completes.
		finish();
	}

	@SuppressLint("MissingPermission")
	@Override public void dialPhone(String number) {
		// ACTION_CALL dials at once and needs CALL_PHONE granted at runtime. The annotation only
		// silences the lint check, so the grant must exist before this runs.
		Intent intent = new Intent(Intent.ACTION_CALL,
			Uri.parse("tel:" + number));
		startActivity(intent);
	}

	@Override public void showCallRationale() {
		DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_PRO);
	}

	@Override public void showCallDenied() {
		UiHelper.showError(rootView, getString(R.string.permissions_error_phone));
	}

	/**
	 * Cash passes true and card passes false with the current serviceTotal; the presenter decides which
	 * confirmation to show.
	 */
	public void onCashClicked(View view) {
		presenter.confirmPayment(priceView.getViewModel().serviceTotal, true);
	}

	public final void refreshPaymentOrder() {
		PricingSheet viewModel = priceView.getViewModel();
		// The price model is changed in place: its slots are replaced by the adapter's current
		// list, so item edits reach the presenter with the latest tax and price state. It is
		// reached from tax changes, focus clears, the adapter callback and onItemPriceChanged.
		viewModel.slots = adapter.getItems();
		presenter.fetchOrderDetails(viewModel);
	}

	public void onItemPriceChanged(int price, int position) {
		SlotEntry item = adapter.getItem(position);
		// The edited price goes into the slot's capacity field. For example, entering 40 at
		// position 2 sets the third item's capacity to 40, then the whole order is sent for
		// recomputation.
		item.capacity = price;
		refreshPaymentOrder();
	}
}
