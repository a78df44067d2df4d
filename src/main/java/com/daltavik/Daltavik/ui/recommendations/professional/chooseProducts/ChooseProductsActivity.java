/*
 * Lets a professional pick products by category and then open order details with them. Categories
 * load first; tapping one asks the presenter for its products, and the first time the screen
 * animates into a one-third category list beside a two-thirds product list. The presenter reports
 * selection changes back through the ChooseProductsView callbacks, which update per-category
 * counts, the selected set and the Done button. This activity is started for result with request
 * code 18000, and it returns RESULT_OK and finishes when a result with that same code comes back
 * OK.
 */
package com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.recommendations.productDetails.ProductDetailsActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.orderDetails.OrderDetailsActivity;
import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductCategory;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.animation.ResizeWidthAnimation;
import com.daltavik.daltavik.R;

import app.data.repository.RecommendationRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.session.NetworkModule;
import app.injection.session.NetworkRequestFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.recommendations.chooseproducts.ChooseProductsDataObserver;
import app.ui.recommendations.chooseproducts.CategoryAnimationEndListener;
import app.ui.recommendations.chooseproducts.ProductsAnimationListener;
import app.ui.recommendations.chooseproducts.ChooseProductsPresenter;
import app.ui.recommendations.chooseproducts.ChooseProductsView;
import app.ui.recommendations.chooseproducts.CategoryAdapter;
import app.ui.recommendations.chooseproducts.ProductsAdapter;
import app.ui.recommendations.chooseproducts.ProductSelectionBridge;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import dagger.internal.DaggerCollections;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductsActivity extends BaseInjectActivity implements ChooseProductsView {

    public ChooseProductsPresenter presenter;

    /**
     * Read from the launch intent and passed to every presenter category and product load,
     * including the network-error retry.
     */
    public long categoryId;
    public ProgressView progressView;
    public RecyclerView categoriesList;
    public RecyclerView productsList;
    public Button doneButton;
    public TextView titleView;

    public CategoryAdapter categoryAdapter;
    public ProductsAdapter productAdapter;
    /**
     * A sticky-header decoration built on productAdapter; it is added as an item decoration, not
     * set as the list's adapter.
     */
    public StickyRecyclerHeadersDecoration wrapperAdapter;

    public static void launch(Activity from, long categoryId) {
        Intent launchIntent = new Intent(from, ChooseProductsActivity.class);
        launchIntent.putExtra("category_id", categoryId);
        // The caller receives the result under request code 18000, the same code onActivityResult
        // checks.
        from.startActivityForResult(launchIntent, 18000);
        from.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pro_products);
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        // getExtras() is assumed non-null; if the key is missing, getLong returns 0.
        categoryId = getIntent().getExtras().getLong("category_id");

        progressView = findViewById(R.id.progress_view);
        categoriesList = findViewById(R.id.product_categories_list);
        productsList = findViewById(R.id.products_list);
        doneButton = findViewById(R.id.btn_done);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.recommendations_label_pick_product_category));

        DividerItemDecoration decor = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        // This one decoration instance is added to both lists, so they share the gray divider.
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_gray));

        // The click gives a position, and the category at that position in the adapter's current
        // items is loaded.
        categoryAdapter = new CategoryAdapter((pos) -> {
            presenter.loadCategoryProducts(categoryAdapter.mItems.get(pos), categoryId);
        });
        categoriesList.setItemAnimator(null);
        categoriesList.addItemDecoration(decor);
        categoriesList.setAdapter(categoryAdapter);

        productAdapter = new ProductsAdapter(new ProductSelectionBridge(this), pos -> {
            // A tap on a product row opens its full-screen details; selection is handled
            // separately through ProductSelectionBridge.
            ProductDetailsActivity.launch(this, productAdapter.products.get(pos));
        });
        wrapperAdapter = new StickyRecyclerHeadersDecoration(productAdapter);
        // The observer is registered before the adapter is set on the list.
        productAdapter.registerAdapterDataObserver(new ChooseProductsDataObserver(this));
        productsList.setItemAnimator(null);
        productsList.addItemDecoration(decor);
        productsList.addItemDecoration(wrapperAdapter);
        productsList.setAdapter(productAdapter);

        doneButton.setOnClickListener(view -> {
            presenter.restoreSelectedProducts();
        });

        // The presenter must already have been assigned by injectComponent by this point.
        // attachView comes before the first load so that results have a view to go to.
        presenter.attachView(this);
        presenter.loadProductCategories(categoryId);
    }

    @Override
    public void injectComponent(FeatureScopeMarker featureScopeMarker) {
        // Throws ClassCastException if the marker is not an AppComponentImpl.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        NetworkModule module = new NetworkModule();
        javax.inject.Provider<RecommendationRepository> repositoryProvider = component.recommendationRepositoryProvider;
        AppComponentImpl.NetworkProvider networkProvider = component.networkProvider;
        AppComponentImpl.SchedulerProvider sessionProvider = component.schedulerProvider;
        // DoubleCheck memoizes the factory, so get() creates the presenter once and returns that
        // same instance afterwards.
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(
                new NetworkRequestFactory(module, repositoryProvider, networkProvider, sessionProvider));

        // Injector factories for the component's fragments, keyed by class
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormFragmentProvider);
        map.put(DaltavikAddressFormFragment.class, component.daltavikAddressFormFragmentProvider);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkDaltavikAddressFormFragmentProvider);
        map.put(EducationFilterFragment.class, component.educationFilterFragmentProvider);
        map.put(TeachClassesFragment.class, component.teachClassesFragmentProvider);
        map.put(LearnClassesFragment.class, component.learnClassesFragmentProvider);
        map.put(AddressFormFragment.class, component.addressFormFragmentProvider);
        map.put(ShareClassFragment.class, component.shareClassFragmentProvider);
        map.put(PhotoCropDialog.class, component.photoCropDialogProvider);
        // Nine distinct keys were just put, so the size is 9 and the unmodifiable-map branch is
        // the one taken.
        Map classKeyedMap = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedMap = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedMap, stringKeyedMap);
        // This is the only place the presenter field is assigned.
        presenter = (ChooseProductsPresenter) presenterProvider.get();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns OK under request code 18000 closes this screen too, and the OK is
        // passed on to this screen's own caller.
        if (requestCode == 18000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showCategoryProducts(List<Product> products) {

        titleView.setText(getString(R.string.recommendations_label_choose_products));

        // The split animation runs only while the product list is GONE. Nothing in this method
        // changes that visibility, so any change has to come from elsewhere. With a 1080 px
        // screen, categories shrink to 360 px and products grow to 720 px; the integer division
        // drops any remainder into the product list.
        if (productsList.getVisibility() == View.GONE) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int categoryListWidth = width / 3;

            Animation categoryListAnim =  new ResizeWidthAnimation(categoriesList, categoryListWidth);
            categoryListAnim.setInterpolator(new AccelerateInterpolator());
            categoryListAnim.setDuration(300);
            categoryListAnim.setAnimationListener(new CategoryAnimationEndListener(this));

            Animation productListAnim =  new ResizeWidthAnimation(productsList, width - categoryListWidth);
            productListAnim.setInterpolator(new AccelerateInterpolator());
            productListAnim.setDuration(300);
            productListAnim.setAnimationListener(new ProductsAnimationListener(this));

            categoriesList.startAnimation(categoryListAnim);
            productsList.startAnimation(productListAnim);
        }

        ProductsAdapter adapter = productAdapter;
        // The list is replaced in place and fully rebound, so positions used by the click lambda
        // always index the newest products.
        adapter.products.clear();
        adapter.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectedCategory(ProductCategory category) {
        SingleSelectionListAdapter adapter = categoryAdapter;
        long id = category.getId();
        int position = -1;
        // A linear search by id; if no item matches, position stays -1 and is passed to selectItem
        // as it is.
        for (int index = 0; index < adapter.mItems.size(); index++) {
            if (((ProductCategory) adapter.mItems.get(index)).getId() == id) {
                position = index;
                break;
            }
        }
        adapter.selectItem(position);
    }

    @Override
    public void showSelectedProducts(List<Product> products) {
        OrderDetailsActivity.startWithProducts(this, products);
    }

    @Override
    public void showNoProducts() {
        Toast.makeText(this, R.string.recommendations_label_products_list_is_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProductCategories(List<ProductCategory> categories) {
        categoryAdapter.setItems(categories);
    }

    @Override
    public void updateSelectedCount(long categoryId, int count) {
        CategoryAdapter adapter = categoryAdapter;
        // Replace the count stored for this category, or append a new entry
        Pair<Long, Integer> replaced = null;
        // At most one pair per category is kept. With [(5,2)], a call with (5,3) gives [(5,3)],
        // while (7,1) appends to give [(5,3),(7,1)]. A count of 0 is stored like any other value.
        for (int index = 0; index < adapter.selectedServiceCounts.size(); index++) {
            if (adapter.selectedServiceCounts.get(index).first.longValue() == categoryId) {
                replaced = adapter.selectedServiceCounts.set(index, new Pair<>(categoryId, count));
                break;
            }
        }
        // set returns the earlier pair, which is non-null, so null here means no entry for this
        // category existed.
        if (replaced == null) {
            adapter.selectedServiceCounts.add(new Pair<>(categoryId, count));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectionNotEmpty() {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectionEmpty() {
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void updateSelectedProducts(List<Product> selectedProducts) {
        ProductsAdapter adapter = productAdapter;
        // The selected set is replaced wholesale from the presenter's list rather than merged.
        adapter.selectedProducts.clear();
        adapter.selectedProducts.addAll(selectedProducts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkError() {
        // The retry reloads the category list, not the products of the category that was open.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadProductCategories(categoryId)).show();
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
    }

}
