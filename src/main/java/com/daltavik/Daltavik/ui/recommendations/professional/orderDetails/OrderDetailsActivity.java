/*
 * Shows a business order's products with quantities, subtotal and free-shipping progress, and
 * leads the user on to checkout. The intent picks one of two modes. With a "hash" extra, the
 * presenter loads that order's details. Without one, a parcelled "products" list is used: shipping
 * cost is loaded and the list goes to the presenter. The presenter is built in injectDependencies
 * and attached in onCreate. It keeps the item counts and reports back to fill the list, subtotal
 * and shipping banner, or to report empty, unavailable or invalid orders.
 */
package com.daltavik.Daltavik.ui.recommendations.professional.orderDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.recommendations.productDetails.ProductDetailsActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.shipping.ProShippingActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.teach.TeachClassesFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.session.StorageManagerFactory;
import app.injection.session.StorageModule;
import app.ui.base.BaseInjectActivity;
import app.ui.recommendation.ProductAdapter;
import app.ui.recommendation.RecommendationPresenter;
import app.ui.recommendation.RecommendationView;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailsActivity extends BaseInjectActivity implements RecommendationView {

    /**
     * Same request code as the speciality screen. Both start helpers use it, and onActivityResult
     * checks it to pass an OK result up the chain.
     */
    private static final int RC_START = 18000;

    public RecommendationPresenter presenter;

    public ProgressView progressView;

    public Group contentGroup;
    public TextView noValidText;
    public TextView shippingText;
    public TextView subtotalText;
    public RecyclerView productsList;
    public ProductAdapter adapter;

    /**
     * Mode switch: a non-empty hash means the order is loaded from it; null or empty means the
     * products list supplies the items.
     */
    public String orderHash;
    /**
     * Null when the screen was opened by hash, since getParcelableArrayListExtra returns null for
     * an absent extra.
     */
    public List<Product> products;

    /**
     * Builds the hash-mode intent without starting it, so the caller chooses how to launch it; the
     * result is tied to RC_START only if the caller uses that code.
     */
    public static Intent createIntent(Context context, String orderHash) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("hash", orderHash);
        return intent;
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra takes that type.
     * Even an empty list opens product mode, since no hash is set.
     */
    public static void startWithProducts(Activity activity, List<Product> products) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putParcelableArrayListExtra("products", new ArrayList<>(products));
        activity.startActivityForResult(intent, RC_START);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public static void start(Context context, String orderHash) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("hash", orderHash);
        // The context must be an Activity because startActivityForResult and the transition need
        // one; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, RC_START);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        StorageModule module = new StorageModule();
        // DoubleCheck caches the presenter so the provider yields one instance, built from the
        // module and the app's repository, session, network-checker and scheduler providers.
        Provider presenterProvider = DoubleCheck.provider(new StorageManagerFactory(module,
                appComponent.recommendationRepositoryProvider, appComponent.sessionProvider,
                appComponent.networkCheckerProvider, appComponent.schedulersProvider));

        // Injector factories for the fragments this screen can host
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        // Nine entries, so the unmodifiable view is used. Fragments are injected by class key
        // only, which is why the string-keyed map is empty.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // Sets the inherited androidInjector, through which hosted fragments of these nine types
        // get their dependencies.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (RecommendationPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initActionBar(findViewById(R.id.toolbar));

        // Both extras are read every time; the start helpers set only one of them, so the other
        // comes back null.
        orderHash = getIntent().getStringExtra("hash");
        products = getIntent().getParcelableArrayListExtra("products");

        progressView = findViewById(R.id.progress_view);
        noValidText = findViewById(R.id.tv_no_valid);
        contentGroup = findViewById(R.id.group_content);
        subtotalText = findViewById(R.id.tv_order_subtotal);
        shippingText = findViewById(R.id.tv_shipping);

        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.recommendations_label_my_business_order);

        View proceedBtn = findViewById(R.id.btn_proceed);
        proceedBtn.setOnClickListener(view -> presenter.proceedToCheckout());

        // Quantity changes are forwarded to the presenter by position, and taps on a row open the
        // product's details.
        adapter = new ProductAdapter(
                (position, count) -> presenter.setItemCount(position, count),
                this::onProductClicked
        );

        DividerItemDecoration decoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_gray));

        productsList = findViewById(R.id.products_list);
        productsList.addItemDecoration(decoration);
        // The sticky headers read from the same adapter, so the adapter must supply header views
        // as well as rows.
        productsList.addItemDecoration(new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(adapter));
        productsList.setItemAnimator(null);
        productsList.setAdapter(adapter);

        // Attached before either load path, so callbacks such as showLoading or showProducts find
        // the view.
        presenter.attachView(this);

        // TextUtils.isEmpty treats null and "" alike, so both select product mode. Shipping cost
        // is requested before the products are handed over.
        if (TextUtils.isEmpty(orderHash)) {
            presenter.loadShippingCost();
            presenter.setProducts(products);
        } else {
            presenter.loadRecommendationDetails(orderHash);
        }
    }

    @Override
    public void showProducts(List<Product> products) {
        // Posting defers setItems to the list's message queue, so the update runs after the
        // current call and any pending layout, not inside them.
        productsList.post(() -> adapter.setItems(products));
    }

    @Override
    public void navigateToCheckout() {
        // Checkout goes through the login screen. Because this screen finishes, backing out of
        // login does not return here.
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void showSomeItemsUnavailable(List<Product> products) {
        // Passes the products the presenter supplies on to the shipping screen.
        ProShippingActivity.start(this, products);
    }

    @Override
    public void showSubtotal(int subtotal) {
        // Subtotal is in cents and divided as a float: 1999 becomes 19.99 and shows as "$ 19.99",
        // with the device locale's decimal separator.
        String formattedSubTotal = String.format(Locale.getDefault(), "$ %.02f",
                subtotal / 100f);
        subtotalText.setText(formattedSubTotal);
    }

    @Override
    public void showEmptyCart() {
        AlertDialogHelper.showRecommendationErrorDialog(this,
                getString(R.string.recommendations_message_no_product_selected));
    }

    @Override
    public void showInvalidDetails() {
        // Invalid details hide the whole content group, leaving only the message visible.
        noValidText.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.GONE);
    }

    @Override
    public void showFreeShippingReached() {
        shippingText.setVisibility(View.VISIBLE);
        shippingText.setText(R.string.recommendations_label_free_shipping);
        shippingText.setBackgroundColor(ContextCompat.getColor(this, R.color.frz_green));
    }

    @Override
    public void showFreeShippingRemaining(int cents) {
        shippingText.setVisibility(View.VISIBLE);
        // Integer division drops the cents: 2550 cents shows as 25 in the message.
        shippingText.setText(getString(R.string.recommendations_label_free_shipping_on_orders,
                cents / 100));
        shippingText.setBackgroundColor(ContextCompat.getColor(this, R.color.frz_orange));
    }

    @Override
    public void showAllItemsUnavailable() {
        AlertDialogHelper.showRecommendationErrorDialog(this,
                getString(R.string.recommendations_message_selected_products_unavailable));
    }

    @Override
    public void showNoNetwork() {
        // Retry repeats the same branch as onCreate, so a failed load reruns in whichever mode the
        // screen was opened in.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            if (TextUtils.isEmpty(orderHash)) {
                presenter.loadShippingCost();
                presenter.setProducts(products);
            } else {
                presenter.loadRecommendationDetails(orderHash);
            }
        }).show();
    }

    public void onProductClicked(int position) {
        // Looks the product up by position in the adapter's products, the list last given to
        // setItems.
        ProductDetailsActivity.launch(this, adapter.products.get(position));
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
    public void showError() {
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // An error closes the screen after the toast.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK from a child launched with 18000 is forwarded to this screen's caller and the
        // screen closes; all other results are ignored.
        if (requestCode == RC_START && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling back into the destroyed activity.
        presenter.detachView();
    }
}
