/*
 * Lets the user pick a brand within one category, then products of that brand for a client, shows
 * an estimated profit, and hands the final selection to the recommendation screen. start passes
 * the client and the category id. onCreate wires a brand list, a product list with sticky headers
 * and a done button, then attaches to the presenter and loads brands. The presenter drives the
 * screen through the ChooseProductsView callbacks: brand picks load products, and selection
 * changes update badges, totals and checked rows. An OK result from the next screen closes this
 * one and is passed back to the category screen.
 */
package com.daltavik.Daltavik.ui.recommendations.client.chooseProducts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import app.core.storage.PhotoCropDialog;
import education.share.ShareClassFragment;
import app.data.repository.RecommendationRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.feature.detail.DetailModuleE;
import app.di.module.feature.detail.ProvideViewerFactory;
import app.ui.base.BaseInjectActivity;
import recommendation.products.ChooseProductsPresenter;
import recommendation.products.ChooseProductsView;
import recommendation.products.ProductAnimationEndListener;
import recommendation.products.ProductAnimationListener;
import recommendation.products.ProductDataObserver;
import recommendation.products.ProductSelectionListener;
import app.recommendations.adapters.BrandListAdapter;
import app.recommendations.adapters.ProductLineAdapter;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.Daltavik.ui.recommendations.client.createRecommendation.CreateRecommendationActivity;
import com.daltavik.Daltavik.ui.recommendations.productDetails.ProductDetailsActivity;
import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.animation.ResizeWidthAnimation;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductsActivity extends BaseInjectActivity implements ChooseProductsView {

    private static final String EXTRA_CLIENT = "client";
    private static final String EXTRA_CATEGORY = "category_id";
    /**
     * Same value as the category screen's code, which is what lets that screen recognise the
     * result of start below.
     */
    private static final int REQUEST_CODE = 17000;

    public static void start(Activity activity, ProfessionalClient client, long categoryId) {
        Intent intent = new Intent(activity, ChooseProductsActivity.class);
        intent.putExtra(EXTRA_CLIENT, client);
        // Sent as a long and read back with getLong in onCreate.
        intent.putExtra(EXTRA_CATEGORY, categoryId);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public ProgressView progressView;
    public RecyclerView brandsList;
    public RecyclerView productsList;
    public TextView titleView;
    public TextView profitView;
    public Button doneButton;

    public ProfessionalClient client;

    public BrandListAdapter brandAdapter;
    public ProductLineAdapter productAdapter;
    /**
     * Draws the sticky section headers that productAdapter supplies; it is added as a decoration,
     * not set as the list's adapter.
     */
    public StickyRecyclerHeadersDecoration wrapperAdapter;

    public ChooseProductsPresenter presenter;
    public long categoryId;

    // Builds the screen's presenter and the fragment injector from the app component.
    @Override
    public void injectComponent(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        DetailModuleE module = new DetailModuleE();
        Provider<RecommendationRepository> repositoryProvider = appComponent.recommendationRepositoryProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        Provider<NetworkConnectionWrapper> networkStateProvider = appComponent.networkConnectionWrapperProvider;
        // DoubleCheck caches the first presenter built, so later get calls return that same
        // instance.
        Provider presenterProvider = DoubleCheck.provider(
                new ProvideViewerFactory(module, repositoryProvider, networkStateProvider, schedulerProvider));
        // Fragments hosted here are injected by class through this map, built the same way as on
        // the category screen.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.standardAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories)
                : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        // onCreate attaches and uses the presenter, so this has to run first.
        presenter = (ChooseProductsPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_clint_products);
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        client = getIntent().getParcelableExtra(EXTRA_CLIENT);
        // getLong yields 0 when the extra is absent, and that 0 would then be sent to loadBrands.
        categoryId = getIntent().getExtras().getLong(EXTRA_CATEGORY);

        progressView = findViewById(R.id.progress_view);
        profitView = findViewById(R.id.tv_estimated_profit);
        brandsList = findViewById(R.id.brands_list);
        productsList = findViewById(R.id.products_list);
        doneButton = findViewById(R.id.btn_done);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.recommendations_label_pick_brand_for,
                client.getFullName()));

        // One divider decoration instance is added to both lists below.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable whiteDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_white);
        itemDecoration.setDrawable(whiteDivider);

        brandAdapter = new BrandListAdapter(this::onBrandClicked);
        brandsList.setItemAnimator(null);
        brandsList.addItemDecoration(itemDecoration);
        brandsList.setAdapter(brandAdapter);

        // Selection changes and row taps go to separate callbacks: the selection listener receives
        // this activity, while a tap opens product details.
        productAdapter = new ProductLineAdapter(new ProductSelectionListener(this),
                this::onProductClicked);
        wrapperAdapter = new StickyRecyclerHeadersDecoration(productAdapter);
        // Registered before the adapter is attached, so the observer sees every data change,
        // including the first products load.
        productAdapter.registerAdapterDataObserver(new ProductDataObserver(this));
        productsList.setItemAnimator(null);
        productsList.addItemDecoration(itemDecoration);
        productsList.addItemDecoration(wrapperAdapter);
        productsList.setAdapter(productAdapter);

        // The button leaves the selection to the presenter and reads nothing from the adapters
        // here.
        doneButton.setOnClickListener(view -> presenter.refreshSelection());

        presenter.attachView(this);
        // Attach first so the brand results reach this view; categoryId scopes which brands are
        // loaded.
        presenter.loadBrands(categoryId);
    }

    @Override
    public void showEmptySelection() {
        // Profit and the done button are hidden together, so with nothing selected the selection
        // cannot be submitted from here.
        profitView.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void showTotalProfit(long totalProfit) {
        profitView.setVisibility(View.VISIBLE);
        // The total is divided by 100 as a float before formatting, e.g. 12345 is passed as
        // 123.45.
        profitView.setText(getString(R.string.recommendations_label_your_estimated_profit_is,
                ((float) totalProfit) / 100f));
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternet() {
        // Retrying reloads the brands for the same category, not the products of a brand.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadBrands(categoryId)).show();
    }

    @Override
    public void showBrands(List<ProductBrand> brands) {
        brandAdapter.setItems(brands);
    }

    public void onBrandClicked(int position) {
        // Sends the tapped brand together with the category so the presenter can load that brand's
        // products within it.
        presenter.loadBrandProducts(brandAdapter.mItems.get(position), categoryId);
    }

    public void onProductClicked(int position) {
        // The position indexes productAdapter.products, the list last filled by showBrandProducts.
        ProductDetailsActivity.launch(this, productAdapter.products.get(position));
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
    public void showError() {
        // Unlike the category screen, an error here only shows the toast and leaves the screen
        // open.
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showSelectedBrand(ProductBrand brand) {
        SingleSelectionListAdapter adapter = brandAdapter;
        long brandId = brand.getId();
        // Linear search by id; when no item matches, position stays -1 and that value is what
        // selectItem receives.
        int position = -1;
        for (int index = 0; index < adapter.mItems.size(); index++) {
            if (((ProductBrand) adapter.mItems.get(index)).getId() == brandId) {
                position = index;
                break;
            }
        }
        adapter.selectItem(position);
    }

    @Override
    public void showBrandCount(long brandId, int count) {
        List<Pair<Long, Integer>> counts = brandAdapter.badgeCounts;
        // Replace the brand's existing count, or append a new entry if it has none yet.
        Pair<Long, Integer> previous = null;
        // Example: with counts [(5,2)], showBrandCount(5,3) makes it [(5,3)], while
        // showBrandCount(7,1) gives [(5,2),(7,1)].
        for (int index = 0; index < counts.size(); index++) {
            if (counts.get(index).first.longValue() == brandId) {
                previous = counts.set(index, new Pair<>(brandId, count));
                break;
            }
        }
        if (previous == null) {
            counts.add(new Pair<>(brandId, count));
        }
        // A full rebind, since either a replaced or an appended badge must be redrawn.
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBrandProducts(List<Product> products) {
        // The title switches from picking a brand to choosing products once a brand's products
        // arrive.
        titleView.setText(getString(R.string.recommendations_label_choose_products_for,
                client.getFullName()));
        // The split animation runs only while the product list is GONE; otherwise a brand pick
        // just swaps the list contents.
        if (productsList.getVisibility() == View.GONE) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Brands shrink to a third of the screen width and products take the rest, e.g. 1080
            // px gives 360 and 720; integer division on 1000 px gives 333 and 667, so the two
            // widths always sum to the full width.
            int toWidth1 = metrics.widthPixels / 3;
            int toWidth2 = metrics.widthPixels - toWidth1;
            ResizeWidthAnimation anim = new ResizeWidthAnimation(brandsList, toWidth1);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(300);
            // Both animations last 300 ms with the same interpolator so the widths change in step;
            // each gets its own listener built on this activity.
            anim.setAnimationListener(new ProductAnimationEndListener(this));
            ResizeWidthAnimation anim2 = new ResizeWidthAnimation(productsList, toWidth2);
            anim2.setInterpolator(new AccelerateInterpolator());
            anim2.setDuration(300);
            anim2.setAnimationListener(new ProductAnimationListener(this));
            brandsList.startAnimation(anim);
            productsList.startAnimation(anim2);
        }

        // Contents are replaced in place, keeping the same list object inside the adapter.
        productAdapter.products.clear();
        productAdapter.products.addAll(products);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSelectedProducts(List<Product> selection) {
        // Same in-place replacement for the checked products, followed by a full rebind so every
        // row's check state is redrawn.
        productAdapter.selectedProducts.clear();
        productAdapter.selectedProducts.addAll(selection);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectedProducts(List<Product> selection) {
        // Passes the client and the given selection on; this screen stays open underneath until an
        // OK result comes back.
        CreateRecommendationActivity.start(this, client, selection);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK from the recommendation screen closes this one and reports OK to the category screen,
        // which then closes too.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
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
        // Detaching after teardown keeps late presenter callbacks from touching the destroyed
        // views.
        presenter.detachView();
    }
}
