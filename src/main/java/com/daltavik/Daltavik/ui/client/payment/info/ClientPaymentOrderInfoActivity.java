/*
 * Shows a read-only cost breakdown for one order. The order id and tip arrive as intent extras,
 * and onCreate passes both to the presenter's loadTip. The presenter replies through TipView,
 * where showTip fills the salon name and address, the list of service charges and the dollar
 * lines. The same id and tip are reused for the retry after a network failure. Both the close
 * button and back finish the screen without an exit animation.
 */
package com.daltavik.Daltavik.ui.client.payment.info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.PaymentRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.OrderInfoFactory;
import app.di.client.SessionPresenterFactory;
import app.di.client.PaymentOrderInfoModule;
import app.ui.base.BaseInjectActivity;
import app.ui.model.booking.PaymentQuote;
import app.client.payment.approval.tip.ServiceChargeAdapter;
import app.client.payment.approval.tip.TipPresenter;
import app.client.payment.approval.tip.TipView;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import dagger.internal.DaggerCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClientPaymentOrderInfoActivity extends BaseInjectActivity implements TipView {
    /**
     * Must match the key the approval screen uses when it opens this screen.
     */
    private static final String ORDER_ID = "order_id";
    /**
     * The tip extra is a float put by the approval screen's total-label click.
     */
    private static final String TIP = "tip";

    public TipPresenter presenter;

    public TextView salonNameText;
    public TextView salonAddressText;
    public RecyclerView servicesList;
    public TextView serviceTotalText;
    public TextView taxText;
    public TextView serviceAndTaxText;
    public TextView tipText;
    public TextView totalChargesText;
    public ProgressView progressView;

    public ServiceChargeAdapter serviceAdapter;
    public long orderId;
    public float tip;

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // Builds the presenter by hand. An OrderInfoFactory interactor over the payment repository
        // feeds a SessionPresenterFactory presenter, and DoubleCheck makes each get return one
        // cached instance.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            // A null component raises a NullPointerException here.
            throw null;
        }
        PaymentOrderInfoModule module = new PaymentOrderInfoModule(this);
        javax.inject.Provider<PaymentRepository> paymentSourceRepositoryProvider = appComponent.paymentRepositoryProvider;
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new OrderInfoFactory(module, paymentSourceRepositoryProvider));
        AppComponentImpl.PresenterArgumentProvider presenterArgumentProvider = appComponent.presenterArgumentProvider;
        AppComponentImpl.PresenterExtraArgumentProvider presenterExtraArgumentProvider =
                appComponent.presenterExtraArgumentProvider;
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new SessionPresenterFactory(module, interactorProvider,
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
        // Holds the nine fragment entries above, so the unmodifiable-map branch is taken.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories);
        // Assigned before onCreate runs, because onCreate calls attachView and loadTip on it.
        presenter = (TipPresenter) presenterProvider.get();
    }

    @Override
    public void onBackPressed() {
        // Passing 0 for both animations turns off the exit transition; the close button comes here
        // too.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_payment_order_info);
        salonNameText = (TextView) findViewById(R.id.tv_salon_name);
        salonAddressText = (TextView) findViewById(R.id.tv_salon_address);
        servicesList = (RecyclerView) findViewById(R.id.rv_services);
        serviceTotalText = (TextView) findViewById(R.id.tv_service_total);
        taxText = (TextView) findViewById(R.id.tv_tax);
        serviceAndTaxText = (TextView) findViewById(R.id.tv_service_and_tax);
        tipText = (TextView) findViewById(R.id.tv_tip);
        totalChargesText = (TextView) findViewById(R.id.tv_total_charges);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        findViewById(R.id.btn_close).setOnClickListener(view -> onBackPressed());

        // configure services list
        serviceAdapter = new ServiceChargeAdapter();
        servicesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        servicesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // With nested scrolling off, the list does not take part in a parent's nested scroll.
        servicesList.setNestedScrollingEnabled(false);
        servicesList.setAdapter(serviceAdapter);
        // A missing extra reads as 0 for the id and 0.0 for the tip.
        orderId = getIntent().getExtras().getLong(ORDER_ID);
        tip = getIntent().getExtras().getFloat(TIP);

        presenter.attachView(this);
        // The breakdown is loaded once here, not on every start as on the approval screen.
        presenter.loadTip(orderId, tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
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
        // The retry action repeats the load with the same id and tip.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadTip(orderId, tip)).show();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showTip(PaymentQuote tip) {
        // A null services list is replaced by an empty one, so the adapter always gets a list.
        serviceAdapter.setItems(tip.services == null
                ? new ArrayList<>() : tip.services);
        salonNameText.setText(tip.salonName);
        salonAddressText.setText(tip.address);
        // Each amount is shown as dollars with two decimals in the default locale, e.g. 12.5
        // becomes "$12.50".
        serviceTotalText.setText(String.format(Locale.getDefault(), "$%.2f", tip.servicesTotal));
        taxText.setText(String.format(Locale.getDefault(), "$%.2f", tip.tax));
        serviceAndTaxText.setText(String.format(Locale.getDefault(), "$%.2f", tip.servicesAndTax));
        tipText.setText(String.format(Locale.getDefault(), "$%.2f", tip.servicesAndTax));
        tipText.setText(String.format(Locale.getDefault(), "$%.2f", tip.extraCharge));
        // The grand total comes straight from the quote and is not computed from the lines above.
        totalChargesText.setText(String.format(Locale.getDefault(), "$%.2f", tip.total));
    }
}
