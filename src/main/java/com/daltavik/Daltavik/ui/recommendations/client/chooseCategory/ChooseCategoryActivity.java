/*
 * Shows the service categories for one client and opens the product-choice screen for the category
 * the user taps. The client arrives as a parcelable extra put there by start. injectComponent
 * supplies the presenter before onCreate attaches this activity as its view and asks it to load
 * categories. The presenter answers through the CategoryView callbacks below. An OK result coming
 * back from the products screen is passed up to the caller and closes this screen, so a finished
 * recommendation unwinds the whole chain of screens.
 */
package com.daltavik.Daltavik.ui.recommendations.client.chooseCategory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import app.di.module.feature.detail.DetailModuleC;
import app.di.module.feature.detail.ProvideLoaderFactory;
import app.ui.base.BaseInjectActivity;
import recommendation.category.CategoryAdapter;
import recommendation.category.CategoryPresenter;
import recommendation.category.CategoryView;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.Daltavik.ui.recommendations.client.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCategoryActivity extends BaseInjectActivity implements CategoryView {

    /**
     * Extra key shared by start and onCreate; both sides must use the same string or the client
     * reads back as null.
     */
    private static final String EXTRA_CLIENT = "client";
    /**
     * Used by start for the caller's request, and matched in onActivityResult against results from
     * ChooseProductsActivity, whose own start also passes 17000; the two values must stay equal
     * for the OK result to be recognised.
     */
    private static final int REQUEST_CODE = 17000;

    public static void start(Activity activity, ProfessionalClient client) {
        Intent intent = new Intent(activity, ChooseCategoryActivity.class);
        intent.putExtra(EXTRA_CLIENT, client);
        // Started for a result so the caller learns through RESULT_OK when a recommendation was
        // completed further down the chain.
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public ProgressView progressView;

    public ProfessionalClient client;

    public CategoryPresenter presenter;
    public CategoryAdapter categoryAdapter;

    // Builds the screen's presenter and the fragment injector from the app component.
    @Override
    public void injectComponent(FeatureScopeMarker component) {
        // The cast throws ClassCastException for any other component type, and the null check
        // turns a missing component into an immediate NullPointerException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        DetailModuleC module = new DetailModuleC();
        Provider<RecommendationRepository> repositoryProvider = appComponent.recommendationRepositoryProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        Provider<NetworkConnectionWrapper> networkStateProvider = appComponent.networkConnectionWrapperProvider;
        // DoubleCheck caches the first presenter the factory builds, so each get on this provider
        // returns that same instance.
        Provider presenterProvider = DoubleCheck.provider(
                new ProvideLoaderFactory(module, repositoryProvider, networkStateProvider, schedulerProvider));
        // Fragments hosted here are injected by class through this map; a fragment class that is
        // not listed has no injector factory.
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
        // onCreate attaches and uses the presenter, so this must have run before it.
        presenter = (CategoryPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        // Null when the activity is started without this extra, and the title below then throws on
        // getFullName.
        client = getIntent().getParcelableExtra(EXTRA_CLIENT);

        progressView = findViewById(R.id.progress_view);

        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.recommendations_label_select_category_for,
                client.getFullName()));

        RecyclerView categoriesList = findViewById(R.id.categories_list);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.item_divider_white);
        itemDecoration.setDrawable(divider);
        categoryAdapter = new CategoryAdapter(this::onCategoryClicked);
        // With no item animator, setItems redraws the list without change animations.
        categoriesList.setItemAnimator(null);
        categoriesList.addItemDecoration(itemDecoration);
        categoriesList.setAdapter(categoryAdapter);

        // Attach comes first so the results of loadCategories have a view to reach.
        presenter.attachView(this);
        presenter.loadCategories();
    }

    public void onCategoryClicked(int position) {
        // The position indexes the adapter's current items, so it is only valid for the list last
        // passed to showCategories.
        ServiceCategory category = categoryAdapter.mItems.get(position);
        ChooseProductsActivity.start(this, client, category.getCategoryID());
    }

    @Override
    public void showNoInternet() {
        // The dialog's action repeats the whole category load.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadCategories()).show();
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
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // Closing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @Override
    public void showCategories(List<ServiceCategory> categories) {
        categoryAdapter.setItems(categories);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the products screen, keeps this screen open so
        // another category can be picked.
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
        // Detaching after teardown keeps the presenter from calling into a destroyed view.
        presenter.detachView();
    }
}
