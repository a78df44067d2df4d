/*
 * Shows a review screen that sends a list of products to a client as a recommendation. A caller
 * launches it through start, which packs the client and products into the intent. onCreate reads
 * them back, fills the name field, sums the products' estimated profit, lists the products, and
 * then attaches the view to the presenter built in inject. Pressing send asks the presenter to add
 * the products to the client. The presenter answers through the RecommendationsView callbacks:
 * progress, an error toast, a no-network dialog that repeats the same call, or a confirmation
 * dialog whose button finishes with RESULT_OK.
 */
package com.daltavik.Daltavik.ui.recommendations.client.createRecommendation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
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
import app.di.module.feature.detail.DetailModuleI;
import app.di.module.feature.detail.ProvideSearchFactory;
import app.ui.base.BaseInjectActivity;
import app.recommendations.presentation.RecommendationsPresenter;
import app.recommendations.presentation.RecommendationsView;
import app.recommendations.presentation.RecommendedProductsAdapter;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateRecommendationActivity extends BaseInjectActivity implements RecommendationsView {
    /**
     * Request code under which the launching activity receives this screen's result;
     * finishWithResult reports RESULT_OK for it.
     */
    private static final int REQUEST_RECOMMENDATION_SENT = 17000;

    /**
     * The products are copied into a new ArrayList because putParcelableArrayListExtra takes an
     * ArrayList. The caller must be an Activity so that onActivityResult can receive the outcome.
     * The entry animations are applied right after the launch.
     */
    public static void start(Activity activity, ProfessionalClient client, List<Product> products) {
        Intent intent = new Intent(activity, CreateRecommendationActivity.class);
        intent.putExtra("client", client);
        intent.putParcelableArrayListExtra("products", new ArrayList<>(products));
        activity.startActivityForResult(intent, REQUEST_RECOMMENDATION_SENT);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Both fields are filled from the launching intent in onCreate and are not null-checked, so
     * the screen needs both extras to be present.
     */
    public List<Product> products;
    public ProfessionalClient client;

    /**
     * Set in inject and attached in onCreate. It is detached in onDestroy so that presenter
     * callbacks stop reaching a destroyed screen.
     */
    public RecommendationsPresenter presenter;
    public ProgressView progressView;

    // Builds the presenter and the fragment injectors from the app component.
    @Override public void inject(FeatureScopeMarker activityScopeMarker) {
        // This cast requires the scope marker to be the AppComponentImpl; any other implementation
        // throws ClassCastException.
        AppComponentImpl component = (AppComponentImpl) activityScopeMarker;
        DetailModuleI module = new DetailModuleI();
        Provider<RecommendationRepository> repositoryProvider = component.recommendationRepositoryProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider threadExecutorProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.PostExecutionThreadProvider postExecutionThreadProvider = component.postExecutionThreadProvider;
        // DoubleCheck memoizes the factory, so the get() at the end returns a single presenter
        // instance from this provider.
        Provider presenterProvider = DoubleCheck.provider(new ProvideSearchFactory(
                module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        // Maps each fragment or dialog class this activity may host to its injector factory. Nine
        // entries are always added, so the unmodifiable branch below is always taken.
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
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // Fragments hosted here are injected through this dispatcher. Only the classes registered
        // above are covered, and there are no string-keyed entries.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (RecommendationsPresenter) presenterProvider.get();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_recommendation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        client = getIntent().getParcelableExtra("client");
        products = getIntent().getParcelableArrayListExtra("products");

        progressView = findViewById(R.id.progress_view);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.recommendations_label_review);
        ((ClearableEditText) findViewById(R.id.et_recommendation_for)).setText(client.getFullName());

        // The profits are summed as an int and then divided by 100.0F for display. For example,
        // profits of 1250 and 750 give 2000, which is shown as 20.0; float division keeps any
        // fraction, such as 2050 becoming 20.5.
        int totalProfit = 0;
        for (Product p : products) {
            totalProfit += p.getArtistEstimatedProfit();
        }
        ((TextView) findViewById(R.id.tv_estimated_profit)).setText(getString(R.string.recommendations_label_your_estimated_profit_is, totalProfit / 100.0F));

        // Each tap sends the full client and product list this screen received from its intent.
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            presenter.addProductsToClient(client, products);
        });

        RecyclerView productsList = findViewById(R.id.products_list);
        BaseSimpleListAdapter<Product> adapter = new RecommendedProductsAdapter();
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_light_gray));
        productsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productsList.addItemDecoration(decoration);
        productsList.setAdapter(adapter);
        adapter.setItems(products);

        // The view is attached last, after every view field is found, so that presenter callbacks
        // can use progressView and the other views.
        presenter.attachView(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The confirmation dialog has no title and names the client. Its single button calls
     * finishWithResult, so the screen stays open until the user confirms.
     */
    @Override public void onProductsAdded() {
        AlertDialogHelper.getSingleActionDialog(
                this,
                null,
                getString(R.string.recommendations_label_recommendation_sent_to, client.getFullName()),
                getString(R.string.common_ok),
                this::finishWithResult
        ).show();
    }

    @Override public void showAddError() {
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override public void showProgress() {
        progressView.show();
    }

    /**
     * The retry action repeats the same addProductsToClient call with the same client and
     * products.
     */
    @Override public void showNoNetwork() {
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.addProductsToClient(client, products)).show();
    }

    @Override public void hideProgress() {
        progressView.hide();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Applies the exit animations and sets RESULT_OK before finishing. The activity that called
     * start then receives REQUEST_RECOMMENDATION_SENT with RESULT_OK.
     */
    public final void finishWithResult() {
        overridePendingTransition(R.anim.animation3, R.anim.animation4);
        setResult(RESULT_OK);
        finish();
    }
}
