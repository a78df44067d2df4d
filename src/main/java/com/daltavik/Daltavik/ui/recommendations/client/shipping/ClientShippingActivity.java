/*
 * Runs the shipping step of a product checkout: it reads products and a hash from its intent,
 * hands them to ShippingAddressPresenter, and renders what the presenter pushes back through the
 * ShippingAddressView callbacks. Addresses are held in ShippingAddressAdapter. Row taps select or
 * remove entries, and addresses from the add dialog go to the presenter. The presenter is created
 * in injectComponent, attached in onCreate and detached in onDestroy. Proceeding submits the order
 * with the stored hash, as does a RESULT_OK return for request 16000. A confirmed order opens
 * RecommendationPaymentApprovalActivity and closes this screen with RESULT_OK.
 */
package com.daltavik.Daltavik.ui.recommendations.client.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.recommendations.payment.RecommendationPaymentApprovalActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import app.data.repository.RecommendationRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.feature.detail.DetailModuleG;
import app.di.module.feature.detail.ProvideEditorFactory;
import app.ui.base.BaseInjectActivity;
import app.recommendations.checkout.ShippingAddressAdapter;
import app.recommendations.checkout.ShippingAddressPresenter;
import app.recommendations.checkout.ShippingAddressView;
import shipping.address.dialog.ShippingAddressDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.payments.repository.PaymentSourceRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the view half of the shipping checkout, and does no address or price logic of its own
 * beyond formatting and list bookkeeping.
 */
public class ClientShippingActivity extends BaseInjectActivity implements ShippingAddressView {

    public ProgressView progressView;
    public RecyclerView addressesList;
    public View paymentInfoContainer, emptyListContainer;
    public TextView subtotalView, packAndShipView, taxesView, totalView;
    public ShippingAddressAdapter addressAdapter;

    /**
     * Filled from the intent extras in onCreate. Every submitOrder call reuses the same hash, so
     * it must stay unchanged for the life of the screen.
     */
    public List<Product> products;
    public String hash;

    public ShippingAddressPresenter presenter;

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
     * type. The screen is started for result with request code 18000, and the caller gets
     * RESULT_OK only when showOrderConfirmation runs.
     */
    public static void start(Activity activity, List<Product> products, String hash) {
        Intent starter = new Intent(activity, ClientShippingActivity.class);
        starter.putParcelableArrayListExtra("products", new ArrayList<>(products));
        starter.putExtra("hash", hash);

        activity.startActivityForResult(starter, 18000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_shipping);
        initActionBar(findViewById(R.id.toolbar));

        // Reads the extras back with the same "products" and "hash" keys that start writes.
        products = getIntent().getParcelableArrayListExtra("products");
        hash = getIntent().getStringExtra("hash");

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.recommendations_label_shipping);

        progressView = findViewById(R.id.progress_view);
        addressesList = findViewById(R.id.addresses_list);
        paymentInfoContainer = findViewById(R.id.container_payment_info);
        subtotalView = findViewById(R.id.tv_order_subtotal);
        packAndShipView = findViewById(R.id.tv_pack_and_ship);
        taxesView = findViewById(R.id.tv_taxes);
        totalView = findViewById(R.id.tv_order_total);
        TextView paymentView = findViewById(R.id.tv_shipping);
        emptyListContainer = findViewById(R.id.container_empty_list);
        TextView addOneView = findViewById(R.id.tv_add_one);
        UiHelper.setRightCompoundDrawables(this, addOneView, R.drawable.ic_arrow_right, R.color.frz_blue);

        // Both the header add link and the empty-state link open the same address dialog.
        findViewById(R.id.tv_add).setOnClickListener(v -> showAddressForm());
        findViewById(R.id.tv_add_one).setOnClickListener(v -> showAddressForm());
        // Submission is left to the presenter, which answers through showOrderConfirmation,
        // showAddPaymentPrompt or showPaymentRequired.
        findViewById(R.id.btn_proceed).setOnClickListener(v -> presenter.submitOrder(hash));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_gray));

        // The first callback selects a row. The second passes the tapped address and the full
        // current list to the presenter, and the row is taken out later in showAddressRemoved once
        // the presenter reports it.
        addressAdapter = new ShippingAddressAdapter(
            this::selectAddress,
            pos -> presenter.removeAddress(addressAdapter.getItem(pos), addressAdapter.getItems())
        );

        addressesList.setAdapter(addressAdapter);
        // With no item animator, the notifyItemChanged calls in selectAddress rebind rows without
        // change animations.
        addressesList.setItemAnimator(null);
        addressesList.addItemDecoration(itemDecoration);

        // The view is attached before startCheckout so the presenter has somewhere to send its
        // first results.
        presenter.attachView(this);
        presenter.startCheckout(products);
    }

    @Override
    public void showAddresses(List<ShippingAddress> addresses) {
        addressAdapter.setItems(addresses);
    }

    @Override
    public void showAddressDetails(ShippingAddress address) {
        addressAdapter.addItem(address);
        // Posting defers the scroll until the list has processed the inserted item.
        addressesList.post(() -> addressesList.smoothScrollToPosition(addressAdapter.getItemCount()));
    }

    @Override
    public void showAddressRemoved(ShippingAddress address) {
        // The row is found by address id rather than by the tapped position, because the list may
        // have changed between the request and the presenter's reply.
        addressAdapter.removeItem(addressAdapter.findPositionById(address.getId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after destruction keeps the presenter from calling back into a destroyed
        // activity.
        presenter.detachView();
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
        DetailModuleG module = new DetailModuleG();
        javax.inject.Provider<RecommendationRepository> recommendationRepositoryProvider = appComponent.recommendationRepositoryProvider;
        javax.inject.Provider<PaymentSourceRepository> paymentSourceRepositoryProvider = appComponent.paymentSourceRepositoryProvider;
        AppComponentImpl.AddressServiceProvider addressServiceProvider = appComponent.addressServiceProvider;
        AppComponentImpl.UserSessionProvider userSessionProvider = appComponent.userSessionProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        // DoubleCheck memoizes the factory, so get() builds the presenter once per provider.
        // onCreate reads presenter, so this assignment has to happen before onCreate attaches the
        // view.
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProvideEditorFactory(module, recommendationRepositoryProvider,
            paymentSourceRepositoryProvider, addressServiceProvider, userSessionProvider, schedulersProvider));
        // Maps each of the nine fragment and dialog classes to its injector. The map is wrapped
        // unmodifiable, so the size check always takes the first branch here.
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
        // Builds the dispatching injector that fragments hosted by this activity use to get their
        // dependencies.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classInjectors, keyInjectors);
        presenter = (ShippingAddressPresenter) presenterProvider.get();
    }

    @Override
    public void showAddressesLoading() {
        // Hides the empty-state block while addresses are being fetched, so it does not flash
        // before results arrive.
        emptyListContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyAddresses() {
        emptyListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16000 with RESULT_OK triggers a resubmit, using the same hash. Any
        // other result is ignored.
        if (requestCode == 16000 && resultCode == RESULT_OK) {
            presenter.submitOrder(hash);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The dialog is not cancelable, so a back press or an outside tap does not dismiss it. The
     * chosen address reaches the presenter through addAddress.
     */
    public final void showAddressForm() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        ShippingAddressDialog.AddressSelectionListener listener = this::addAddress;

        ShippingAddressDialog addressDialog = new ShippingAddressDialog();
        addressDialog.listener = listener;
        addressDialog.setCancelable(false);
        addressDialog.show(fragmentManager, ShippingAddressDialog.TAG);
    }

    private void addAddress(ShippingAddress address) {
        presenter.useAddress(address);
    }

    /**
     * Notifies both the old and the new position, so only those two rows rebind to move the
     * highlight. The presenter is then told which address is selected.
     */
    public void selectAddress(int position) {
        int current = addressAdapter.selectedPosition;
        addressAdapter.selectedPosition = position;
        addressAdapter.notifyItemChanged(current);
        addressAdapter.notifyItemChanged(position);
        presenter.selectAddress(addressAdapter.getItem(position));
    }

    @Override
    public void showSelectedAddress(ShippingAddress address) {
        // Posting waits until pending list updates are applied, so the id lookup sees the current
        // items before the row is selected and scrolled into view.
        addressesList.post(() -> {
            int position = addressAdapter.findPositionById(address.getId());
            addressAdapter.selectItem(position);
            addressesList.smoothScrollToPosition(position);
        });
    }

    @Override
    public void showShippingAndTax(ShippingAndTax shippingAndTax) {
        paymentInfoContainer.setVisibility(View.VISIBLE);
        // Amounts arrive in cents and are divided by 100f before formatting. For example, 1250
        // becomes "$ 12.50". The default locale decides the decimal separator.
        subtotalView.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getProductsTotalPrice() / 100f));
        taxesView.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getTaxes() / 100f));
        totalView.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getOrderTotal() / 100f));

        // For free shipping, the upper-cased "free" label is shown in green. Otherwise the
        // shipping cost is formatted from cents like the other amounts and shown in gray.
        if (shippingAndTax.isFreeShipping()) {
            packAndShipView.setText(getString(R.string.recommendations_label_free).toUpperCase());
            packAndShipView.setTextColor(ContextCompat.getColor(this, R.color.frz_green));
        } else {
            packAndShipView.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getShippingCost() / 100f));
            packAndShipView.setTextColor(ContextCompat.getColor(this, R.color.frz_gray));
        }
    }

    @Override
    public void showOrderConfirmation(RecommendationPaymentOrder order) {
        // Opens the approval screen and then finishes with RESULT_OK, so the activity that started
        // this one with request 18000 learns the order was placed.
        RecommendationPaymentApprovalActivity.start(this, order);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddPaymentPrompt() {
        NewCardActivity.startForResult(this, 0, false);
    }

    @Override
    public void showPaymentRequired() {
        AlertDialogHelper.getSingleActionOkDialog(
            this,
            getString(R.string.recommendations_message_unable_to_ship)
        ).show();
    }

    @Override
    public void showLoading() {
        // The dialog's action restarts checkout with the same products list.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.startCheckout(products)).show();
    }

    @Override
    public void showError() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showRetry() {
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
