/*
 * Shows one Product full-screen: a horizontally paged photo strip, a brand logo loaded with
 * Picasso, and the category, product line, name, price and text sections. The product arrives as a
 * Parcelable extra under "product" and fills every view in onCreate. The launch uses the default
 * transition, but back finishes with no animation.
 */
package com.daltavik.Daltavik.ui.recommendations.productDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.ui.helpers.RoundedCornersTransform;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.ui.recommendations.photos.FullscreenPhotoAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;

import androidx.core.content.ContextCompat;

public class ProductDetailsActivity extends BaseInjectActivity {

    public Product product;
    public FullscreenPhotoAdapter photosAdapter;

    /**
     * Unlike back, this does not override the transition, so opening uses the default activity
     * animation.
     */
    public static void launch (Activity from, Product product) {
        Intent intent = new Intent(from, ProductDetailsActivity.class);
        intent.putExtra("product", product);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_product_viewer);
        product = getIntent().getParcelableExtra("product");


        TextView category = findViewById(R.id.tv_product_category);
        ImageView brand = findViewById(R.id.iv_product_brand);
        TextView productLine = findViewById(R.id.tv_product_line);
        TextView productName = findViewById(R.id.tv_product_name);
        TextView price = findViewById(R.id.tv_product_price);
        RecyclerView photos = findViewById(R.id.rv_product_photos);
        Group scrollingViewsGroup = findViewById(R.id.photos_scroll_group);
        TextView description = findViewById(R.id.tv_product_description);
        TextView howTo = findViewById(R.id.tv_product_how_to);

        findViewById(R.id.btn_ok).setOnClickListener(view -> onBackPressed());

        // The snap helper stops each swipe on a single photo, so the horizontal list behaves like
        // a pager.
        new PagerSnapHelper().attachToRecyclerView(photos);
        photosAdapter = new FullscreenPhotoAdapter();
        photos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // With no item animator, the first setItems draws without change animations.
        photos.setItemAnimator(null);
        photos.setAdapter(photosAdapter);
        // Items are set in a posted Runnable, so they are delivered after onCreate returns and the
        // RecyclerView has been attached.
        photos.post(() -> photosAdapter.setItems(product.getImages()));

        // The brand, its image and its URL are dereferenced without checks, so a product without
        // them fails here.
        RequestCreator brandRequest = Picasso.with(this).load(product.getBrand().getImage().getUrl());
        // Placeholder and error share the same white rectangle, so a failed load looks the same as
        // one still in progress.
        brandRequest.placeholder(ContextCompat.getDrawable(this, R.drawable.bg_rectangle_white));
        brandRequest.error(ContextCompat.getDrawable(this, R.drawable.bg_rectangle_white));
        // getDimension returns a float, and the cast truncates it to whole pixels for the corner
        // radius.
        brandRequest.transform(new RoundedCornersTransform((int) getResources().getDimension(R.dimen.dimen_mini)));
        // fit() holds the request until the ImageView has been measured, then resizes the image to
        // its bounds before centerCrop.
        brandRequest.fit();
        brandRequest.centerCrop();
        brandRequest.into(brand, null);

        // The scrolling controls appear only with two or more photos; with zero or one the group
        // is GONE.
        scrollingViewsGroup.setVisibility(product.getImages().size() > 1 ? View.VISIBLE : View.GONE );

        category.setText(product.getProductCategory().getName());
        productLine.setText(product.getProductLine().getName());
        // The color is applied only when it is non-empty. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (product.getProductLine().getColor() != null && !product.getProductLine().getColor().isEmpty())
            productLine.setTextColor(Color.parseColor(product.getProductLine().getColor()));
        productName.setText(product.getName());
        // This format has a space after the dollar sign, so 2500 cents shows as "$ 25.00".
        price.setText(String.format(Locale.getDefault(), "$ %.02f", product.getSalesPrice() / 100.f));
        description.setText(product.getDescription());
        howTo.setText(product.getHowTo());

        // ScrollingMovementMethod lets long text scroll inside its own TextView bounds.
        description.setMovementMethod(new ScrollingMovementMethod());
        howTo.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void injectComponent(FeatureScopeMarker featureScopeMarker) {
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

}
