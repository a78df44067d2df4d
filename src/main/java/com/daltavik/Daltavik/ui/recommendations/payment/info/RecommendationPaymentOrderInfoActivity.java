/*
 * Shows a read-only summary of one recommendation payment order that arrives as a Parcelable
 * intent extra under the key "order". onCreate reads the order, fills the "recommended by" line
 * and four money lines, and lists the order's products in a vertical RecyclerView. Opening and
 * closing both pass 0, 0 to overridePendingTransition, so the screen appears and leaves without a
 * transition animation.
 */
package com.daltavik.Daltavik.ui.recommendations.payment.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.ui.recommendations.products.ProductRecommendationAdapter;

import java.util.Locale;

public class RecommendationPaymentOrderInfoActivity extends BaseInjectActivity {

    /**
     * Set from the intent extra in onCreate and never null-checked, so a launch without an "order"
     * extra fails at the first getter call.
     */
    public RecommendationPaymentOrder order;

    /**
     * Launches with no transition, which matches the instant close in onBackPressed.
     */
    public static void launch(Activity from, RecommendationPaymentOrder order) {
        Intent intent = new Intent(from, RecommendationPaymentOrderInfoActivity.class);
        intent.putExtra("order", order);
        from.startActivity(intent);
        from.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_payment_order_info);
        order = getIntent().getParcelableExtra("order");

        TextView recommendedBy = findViewById(R.id.tv_recommended_by);
        TextView orderSubtotal = findViewById(R.id.tv_order_subtotal);
        TextView packAndShip = findViewById(R.id.tv_pack_and_ship);
        TextView taxes = findViewById(R.id.tv_taxes);
        TextView orderTotal = findViewById(R.id.tv_order_total);

        // The "recommended by" line is hidden for pro orders, but its text is still set below.
        recommendedBy.setVisibility(order.isPro() ? View.GONE : View.VISIBLE);
        recommendedBy.setText(getString(R.string.recommendations_label_recommended_by_template,
                order.getRecommendedByArtistName()));
        // Amounts are in cents, so 1999 is shown as "$19.99", or "$19,99" under a locale that uses
        // a decimal comma.
        orderSubtotal.setText(String.format(Locale.getDefault(), "$%.2f", order.getSubtotal() / 100.f));
        packAndShip.setText(String.format(Locale.getDefault(), "$%.2f", order.getShippingCost() / 100.f));
        taxes.setText(String.format(Locale.getDefault(), "$%.2f", order.getTax() / 100.f));
        orderTotal.setText(String.format(Locale.getDefault(), "$%.2f", order.getTotal() / 100.f));

        findViewById(R.id.btn_close).setOnClickListener(v -> onBackPressed());

        BaseSimpleListAdapter<Product> adapter = new ProductRecommendationAdapter();
        RecyclerView productsList = findViewById(R.id.rv_products);
        productsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productsList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        // Nested scrolling is turned off so the list scrolls together with the rest of the layout
        // instead of on its own.
        productsList.setNestedScrollingEnabled(false);
        productsList.setAdapter(adapter);

        // Items are handed over only after the adapter is attached, so the first rows bind against
        // the list that is already set up.
        adapter.setItems(order.getProductSet());
    }

    /**
     * No dependencies are injected; every value this screen shows comes from the intent.
     */
    @Override
    public void injectComponent(FeatureScopeMarker featureScopeMarker) {
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

}
