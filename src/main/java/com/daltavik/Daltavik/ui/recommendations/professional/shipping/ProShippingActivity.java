/*
 * Runs the shipping step of a product checkout. It takes the product list from the launching
 * intent and lists saved shipping addresses in a RecyclerView. Taps on add, delete, select and
 * continue are passed to a ShippingAddressListPresenter, which calls back through the
 * ShippingAddressListView methods to draw addresses, totals, errors and the placed order. The
 * presenter is assigned in inject and must be set before onCreate reaches attachView. It is
 * attached in onCreate and detached in onDestroy. The screen is opened for a result, and RESULT_OK
 * is set only once an order is placed.
 */
package com.daltavik.Daltavik.ui.recommendations.professional.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.session.SyncModule;
import app.injection.session.SyncControllerFactory;
import app.ui.base.BaseInjectActivity;
import app.checkout.shipping.ShippingAddressAdapter;
import app.checkout.shipping.ShippingAddressListPresenter;
import app.checkout.shipping.ShippingAddressListView;
import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.recommendations.payment.RecommendationPaymentApprovalActivity;
import app.checkout.shipping.address.AddProAddressDialogFragment;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import app.core.network.AddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import education.filter.EducationFilterFragment;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

public class ProShippingActivity extends BaseInjectActivity implements ShippingAddressListView {

    /**
     * Assigned from the provider in inject. Every click lambda and view callback dereferences it,
     * so it has to exist before onCreate wires them.
     */
    public ShippingAddressListPresenter presenter;

    /**
     * Read from the "products" extra. It is kept so the no-internet retry can reload with the same
     * list.
     */
    public List<Product> products;

    public TextView packAndShipText, subtotalText, taxesText, orderTotalText;
    public View emptyListContainer, paymentInfoContainer;
    public ProgressView progressView;
    public RecyclerView addressesList;
    public ShippingAddressAdapter addressAdapter;

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
     * type. Request code 18000 lets the caller recognise the RESULT_OK that showOrderPlaced sets.
     */
    public static void start(Activity activity, List<Product> products) {
        Intent intent = new Intent(activity, ProShippingActivity.class);
        intent.putParcelableArrayListExtra("products", new ArrayList<>(products));
        activity.startActivityForResult(intent, 18000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_shipping);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        // If the extra is missing this is null, and it is passed to the presenter unchanged.
        products = getIntent().getParcelableArrayListExtra("products");

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(R.string.recommendations_label_shipping);

        progressView = findViewById(R.id.progress_view);
        addressesList = findViewById(R.id.addresses_list);
        paymentInfoContainer = findViewById(R.id.container_payment_info);
        subtotalText = findViewById(R.id.tv_order_subtotal);
        packAndShipText = findViewById(R.id.tv_pack_and_ship);
        taxesText = findViewById(R.id.tv_taxes);
        orderTotalText = findViewById(R.id.tv_order_total);
        TextView shippingText = findViewById(R.id.tv_shipping);
        emptyListContainer = findViewById(R.id.container_empty_list);
        TextView addAnotherOneText = findViewById(R.id.tv_add_another_one);
        TextView useBusinessAddressText = findViewById(R.id.tv_use_business_address);

        UiHelper.setRightCompoundDrawables(this, addAnotherOneText, R.drawable.ic_arrow_right, R.color.frz_blue);
        UiHelper.setRightCompoundDrawables(this, useBusinessAddressText, R.drawable.ic_arrow_right, R.color.frz_blue);

        // Both the "add" label and the "add another one" row open the same dialog.
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            showAddAddressDialog();
        });

        // This does not pick an address here; it asks the presenter to load addresses again.
        findViewById(R.id.tv_use_business_address).setOnClickListener(v -> {
            presenter.loadAddresses();
        });

        findViewById(R.id.tv_add_another_one).setOnClickListener(v -> {
            showAddAddressDialog();
        });

        // Continue is also triggered from onActivityResult when request 16000 returns RESULT_OK.
        findViewById(R.id.btn_proceed).setOnClickListener(v -> {
            presenter.onContinueClicked();
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_gray));

        // Selection goes to onAddressSelected. Deletion hands the presenter both the tapped item
        // and the whole list, and the row is removed only when the presenter later calls
        // onAddressRemoved.
        addressAdapter = new ShippingAddressAdapter(this::onAddressSelected, position -> {
            presenter.deleteAddress(addressAdapter.getItem(position), addressAdapter.getItems());
        });

        addressesList.setAdapter(addressAdapter);
        // With no item animator, notifyItemChanged rebinds rows in place without a change
        // cross-fade.
        addressesList.setItemAnimator(null);
        addressesList.addItemDecoration(dividerItemDecoration);

        // The view is attached before the first load so the presenter's callbacks have a target.
        presenter.attachView(this);
        presenter.loadRecommendations(products);
    }

    /**
     * Builds the presenter and the injectors of the fragments hosted by this screen.
     */
    @Override
    public void inject(FeatureScopeMarker component) {
        // The component must really be an AppComponentImpl, or this cast throws
        // ClassCastException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        SyncModule module = new SyncModule();
        // DoubleCheck memoises the factory, so every get on this provider returns the same
        // presenter instance.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new SyncControllerFactory(module,
                appComponent.recommendationRepositoryProvider, appComponent.paymentSourceRepositoryProvider,
                appComponent.userPreferencesProvider, appComponent.networkConnectionWrapperProvider, appComponent.schedulerProvider));
        // Maps each fragment class this activity may host to its injector factory. The nine
        // entries match the expected size.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        // Nine entries were just added, so the unmodifiable branch is the one taken.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // Fills the base class's androidInjector so hosted fragments can be injected by class.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (ShippingAddressListPresenter) presenterProvider.get();
    }

    public final void showAddAddressDialog() {
        FragmentManager manager = getSupportFragmentManager();
        // A saved address goes to the presenter first, not straight into the adapter. The
        // presenter then decides whether to call showAddressChanged on the view.
        AddProAddressDialogFragment.OnAddressSavedListener listener = address -> presenter.showAddressChanged(address);
        AddProAddressDialogFragment fragment = new AddProAddressDialogFragment();
        fragment.listener = listener;
        // Not cancelable, so back or outside taps do not dismiss it; only the dialog's own
        // controls close it.
        fragment.setCancelable(false);
        fragment.show(manager, AddProAddressDialogFragment.TAG);
    }

    public void onAddressSelected(int position) {
        // Both the old and the new row are rebound so the old one loses its highlight. For
        // example, moving from 2 to 5 rebinds rows 2 and 5. Tapping the same row notifies it
        // twice.
        int previousSelected = addressAdapter.selectedPosition;
        addressAdapter.selectedPosition = position;

        addressAdapter.notifyItemChanged(previousSelected);
        addressAdapter.notifyItemChanged(position);

        presenter.selectAddress(addressAdapter.getItem(position));
    }

    @Override
    public void showOrderPlaced(RecommendationPaymentOrder order) {
        // Opens the approval screen, reports RESULT_OK to the caller that used request 18000, and
        // closes this step.
        RecommendationPaymentApprovalActivity.start(this, order);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showNoCards() {
        // onActivityResult continues checkout only for request code 16000 with RESULT_OK.
        NewCardActivity.startForResult(this, 0, false);
    }

    @Override
    public void showNoInternet() {
        // Retry reruns the full load with the products kept from the intent.
        AlertDialogHelper.getNoInternetActionDialog(this, () ->
                presenter.loadRecommendations(products)).show();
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
    public void showSomethingWrong() {
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAddresses(List<ShippingAddress> addresses) {
        // Replaces the adapter's contents with the presenter's list.
        addressAdapter.setItems(addresses);
    }

    @Override
    public void hideEmptyState() {
        emptyListContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        emptyListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStateNotSupported() {
        AlertDialogHelper.getSingleActionOkDialog(this,
                getString(R.string.recommendations_message_unable_to_ship)).show();
    }

    @Override
    public void showNoAddresses() {
        AlertDialogHelper.showRecommendationErrorDialog(this,
                getString(R.string.recommendations_message_no_valid_address_found));
    }

    @Override
    public void showShippingAndTax(ShippingAndTax shippingAndTax) {
        paymentInfoContainer.setVisibility(View.VISIBLE);
        // Amounts are in cents and divided by 100 with two decimals, so 1999 shows as "$ 19.99".
        // The default locale sets the decimal separator, so some locales show "$ 19,99".
        subtotalText.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getProductsTotalPrice() / 100f));
        taxesText.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getTaxes() / 100f));
        orderTotalText.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getOrderTotal() / 100f));
        // Free shipping shows the upper-cased "free" label in green instead of a price. A paid
        // cost is shown in gray.
        if (shippingAndTax.isFreeShipping()) {
            packAndShipText.setText(getString(R.string.recommendations_label_free).toUpperCase());
            packAndShipText.setTextColor(ContextCompat.getColor(this, R.color.frz_green));
        } else {
            packAndShipText.setText(String.format(Locale.getDefault(), "$ %.02f", shippingAndTax.getShippingCost() / 100f));
            packAndShipText.setTextColor(ContextCompat.getColor(this, R.color.frz_gray));
        }
    }

    @Override
    public void showSelectedAddress(ShippingAddress address) {
        // Posting defers the lookup until the list's queued work has run, so items just set by
        // showAddresses are there to select and scroll to.
        addressesList.post(() -> {
            int selectedPosition = addressAdapter.findPositionById(address.getId());
            addressAdapter.selectItem(selectedPosition);
            addressesList.scrollToPosition(selectedPosition);
        });
    }

    @Override
    public void showAddressChanged(ShippingAddress address) {
        // New addresses are appended, so the scroll goes to the last index; with 4 items it goes
        // to position 3.
        addressAdapter.addItem(address);
        addressesList.post(() -> addressesList.scrollToPosition(addressAdapter.getItemCount() - 1));
    }

    @Override
    public void onAddressRemoved(ShippingAddress address) {
        // The row is found by id, not by position, because positions shift as items are added and
        // removed.
        addressAdapter.removeItem(addressAdapter.findPositionById(address.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 16000 resumes checkout; other results are ignored.
        if (requestCode == 16000 && resultCode == RESULT_OK) {
            presenter.onContinueClicked();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching views of a destroyed activity.
        presenter.detachView();
    }
}
