/*
 * Shows a client's recommended products, or a payment order, identified by a hash from the
 * launching intent, and lets the client change quantities before moving on. onCreate wires the
 * list so that quantity changes go to presenter.setProductCount and item taps open product
 * details. It then attaches the view and loads either a payment order, when the boolean "order"
 * extra is true, or the recommendations. The presenter drives the screen through the
 * RecommendationDetailsView callbacks: filling content, updating the subtotal and the shipping
 * banner, showing dialogs, or navigating onward. A RESULT_OK child result under REQUEST_PRODUCT is
 * passed back to this screen's caller.
 */
package com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.recommendations.client.shipping.ClientShippingActivity;
import com.daltavik.Daltavik.ui.recommendations.productDetails.ProductDetailsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.data.repository.RecommendationRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.feature.detail.DetailModuleK;
import app.di.module.feature.detail.ProvideSyncFactory;
import app.ui.base.BaseInjectActivity;
import app.recommendations.details.RecommendedProductAdapter;
import app.recommendations.details.RecommendationDetailsPresenter;
import app.recommendations.details.RecommendationDetailsView;
import dagger.internal.DaggerCollections;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecommendationDetailsActivity extends BaseInjectActivity implements RecommendationDetailsView {
    private static final int REQUEST_PRODUCT = 18000;

    /**
     * Only the hash extra is set here. The "order" extra is never added by this method, so
     * fromOrder stays false unless the caller puts it on the intent itself.
     */
    public static Intent createIntent(Context context, String hash) {
        Intent intent = new Intent(context, RecommendationDetailsActivity.class);
        intent.putExtra("hash", hash);
        return intent;
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context such as the application
     * context throws ClassCastException. The activity is started for a result under
     * REQUEST_PRODUCT, with the entry animations applied.
     */
    public static void start(Context context, String hash) {
        Intent intent = createIntent(context, hash);
        Activity activity = ((Activity) context);
        activity.startActivityForResult(intent, REQUEST_PRODUCT);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Both values come from the intent in onCreate. They decide which presenter load runs, both at
     * startup and in the no-network retry in showLoading.
     */
    public String hash;
    public boolean fromOrder;

    public RecommendationDetailsPresenter presenter;
    public ProgressView progressView;

    public TextView noValidText;
    public Group contentGroup;
    public ClearableEditText recommendedByField;
    public TextView shippingText;
    public TextView subtotalText;

    /**
     * Holds the product list that showRecommendationDetails assigns. openProduct indexes into it,
     * so taps only make sense after content has been shown.
     */
    public RecommendedProductAdapter productsAdapter;

    // Builds the presenter and the fragment injectors from the app component.
    @Override public void inject(FeatureScopeMarker activityScopeMarker) {
        AppComponentImpl component = (AppComponentImpl) activityScopeMarker;
        DetailModuleK module = new DetailModuleK();
        Provider<RecommendationRepository> repositoryProvider = component.recommendationRepositoryProvider;
        AppComponentImpl.UserPreferencesProvider userPreferencesProvider = component.userPreferencesProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider threadExecutorProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.PostExecutionThreadProvider postExecutionThreadProvider = component.postExecutionThreadProvider;
        // Same memoized presenter setup as the other recommendation screens, but this factory also
        // receives the user preferences provider.
        Provider presenterProvider = DoubleCheck.provider(new ProvideSyncFactory(
                module, repositoryProvider, userPreferencesProvider, threadExecutorProvider, postExecutionThreadProvider));
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, component.lightAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
        // Nine entries are always added above, so the map handed to the dispatcher is always the
        // unmodifiable one.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (RecommendationDetailsPresenter) presenterProvider.get();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        hash = getIntent().getStringExtra("hash");
        // Defaults to false when the extra is absent, which selects the recommendations load.
        fromOrder = getIntent().getBooleanExtra("order", false);

        progressView = findViewById(R.id.progress_view);
        noValidText = findViewById(R.id.tv_no_valid);
        contentGroup = findViewById(R.id.group_content);
        recommendedByField = findViewById(R.id.et_recommended_by);
        subtotalText = findViewById(R.id.tv_order_subtotal);
        shippingText = findViewById(R.id.tv_shipping);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.recommendations_label_my_order);

        findViewById(R.id.btn_proceed).setOnClickListener(v -> presenter.onContinueClicked());

        // The first callback forwards an item index and its new quantity to the presenter, which
        // recalculates the totals. The second opens the product at that index in the adapter's
        // current list.
        productsAdapter = new RecommendedProductAdapter(
                (index, quantity) -> presenter.setProductCount(index, quantity),
                index -> openProduct(index)
        );
        RecyclerView productsList = findViewById(R.id.products_list);
        productsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The sticky header decoration takes its header views from the adapter itself. It is added
        // after the divider decoration.
        productsList.addItemDecoration(new StickyRecyclerHeadersDecoration(productsAdapter));
        productsList.setAdapter(productsAdapter);

        // The view must be attached before loading, because the load results come back through
        // this activity's view callbacks.
        presenter.attachView(this);
        if (fromOrder) {
            presenter.loadPaymentOrder(hash);
        } else {
            presenter.loadRecommendations(hash);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void openProduct(int index) {
        // The index must be within the adapter's current products list, or get throws
        // IndexOutOfBoundsException.
        ProductDetailsActivity.launch(this, productsAdapter.products.get(index));
    }

    @Override public void showRecommendationDetails(String artist, String salon, List<Product> products, int minimumOrder) {
        noValidText.setVisibility(View.GONE);
        contentGroup.setVisibility(View.VISIBLE);

        // Fills the artist and salon into the localized template using the device's default
        // locale.
        recommendedByField.setText(String.format(Locale.getDefault(), getString(R.string.recommendations_label_artist_from_salon), artist, salon));
        // The adapter's list reference is replaced and fully redrawn, so later index callbacks
        // refer to this list.
        productsAdapter.products = products;
        productsAdapter.notifyDataSetChanged();

        // Integer division drops the remainder; for example, a minimumOrder of 4999 is shown as
        // 49.
        shippingText.setText(getString(R.string.recommendations_label_free_shipping_on_orders, minimumOrder / 100));
        shippingText.setBackgroundColor(ContextCompat.getColor(this, R.color.frz_orange));
    }

    @Override public void showSubtotal(int subtotal) {
        // Divides as a float and keeps two decimals; for example, a subtotal of 1234 becomes "$
        // 12.34", with the decimal separator following the default locale.
        subtotalText.setText(String.format(Locale.getDefault(), "$ %.02f", (float) subtotal / 100));
    }

    @Override public void showMinimumOrderMessage(int minimumOrder) {
        // Sets the same orange banner that showRecommendationDetails sets initially;
        // enableCheckout switches it to green.
        shippingText.setText(getString(R.string.recommendations_label_free_shipping_on_orders, minimumOrder / 100));
        shippingText.setBackgroundColor(ContextCompat.getColor(this, R.color.frz_orange));
    }

    @Override public void enableCheckout() {
        shippingText.setText(R.string.recommendations_label_free_shipping);
        shippingText.setBackgroundColor(ContextCompat.getColor(this, R.color.frz_green));
    }

    /**
     * Opens LoginActivity and closes this screen, so back navigation does not return here.
     */
    @Override public void navigateToShipping() {
        LoginActivity.start(this);
        finish();
    }

    /**
     * Passes the cart and pin on to the shipping address screen. This screen stays open underneath
     * it.
     */
    @Override public void navigateToShippingAddresses(List<Product> cart, String pin) {
        ClientShippingActivity.start(this, cart, pin);
    }

    @Override public void showEmptyCartMessage() {
        AlertDialogHelper.showRecommendationErrorDialog(this, getString(R.string.recommendations_message_no_product_selected));
    }

    /**
     * The exact inverse of the visibility toggles in showRecommendationDetails.
     */
    @Override public void showInvalidRecommendation() {
        noValidText.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.GONE);
    }

    /**
     * Shows the unavailable-products message in the recommendation error dialog.
     */
    @Override public void navigateToCheckout() {
        AlertDialogHelper.showRecommendationErrorDialog(this, getString(R.string.recommendations_message_selected_products_unavailable));
    }

    /**
     * Shows the progress view.
     */
    @Override public void showError() {
        progressView.show();
    }

    /**
     * Shows the no-internet dialog. Its retry repeats the same fromOrder branch that onCreate used
     * for the first load.
     */
    @Override public void showLoading() {
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            if (fromOrder) {
                presenter.loadPaymentOrder(hash);
            } else {
                presenter.loadRecommendations(hash);
            }
        }).show();
    }

    @Override public void hideLoading() {
        progressView.hide();
    }

    /**
     * Shows a short error toast and then closes the screen.
     */
    @Override public void showRetry() {
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only a RESULT_OK result under REQUEST_PRODUCT is handled. It passes RESULT_OK on to this
     * screen's own caller and closes, while any other request code or result is ignored.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
