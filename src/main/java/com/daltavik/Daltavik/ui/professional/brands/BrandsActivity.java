/*
 * Runs a screen that lists brands in a two-column grid and offers a dropdown of checkable brands
 * that drives the search, acting as the view half of a presenter pair. inject builds the presenter
 * before onCreate needs it, onCreate wires the adapters and attaches the view, and onStart asks
 * the presenter to load brands. The presenter answers through showBrands, which fills the
 * dropdown, and showSearchResults, which refills both the grid and the dropdown's selected list.
 * Checking a dropdown entry calls presenter.search, and tapping a grid item calls
 * presenter.searchLocal. The dropdown adapter's brands, selectedBrands and checkedStates are
 * shared state read and reset by several methods here.
 */
package com.daltavik.Daltavik.ui.professional.brands;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.booking.model.LegacyItem;
import app.professional.brands.presenter.BrandsPresenter;
import app.professional.brands.presenter.BrandsPresenterFactory;
import app.professional.brands.presenter.BrandsPresenterModule;
import app.professional.brands.presenter.BookScheduleFactory;
import app.professional.brands.presenter.BrandsScrollListener;
import app.professional.brands.presenter.BrandsView;
import professional.brands.BrandCheckboxAdapter;
import professional.brands.ProfessionalBrandAdapter;
import app.core.storage.PhotoCropDialog;
import common.util.ViewUtils;
import com.daltavik.Daltavik.ui.common.widgets.dropdown.BrandsDropDownView;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Deprecated
public class BrandsActivity extends BaseInjectActivity implements BrandsView {

    /**
     * Opens this screen from the given activity, passing the two animation resources to ViewUtils
     * for the transition.
     */
    public static void start(Activity context) {
        ViewUtils.startWithTransition(context, BrandsActivity.class, R.anim.animation1, R.anim.animation2);
    }

    public TextView titleView;
    public ProgressView progressView;

    public BrandsDropDownView dropDownView;
    public RecyclerView recyclerView;

    public BrandCheckboxAdapter dropDownAdapter;
    public ProfessionalBrandAdapter brandsAdapter;

    /**
     * Builds the presenter by hand from the app component: DoubleCheck wraps each factory so the
     * repository and the presenter are each created once per provider. The presenter provider
     * takes the repository provider, so the repository is built first, on the first get.
     */
    @Override
    public void inject(FeatureScopeMarker featureInjector) {
        AppComponentImpl component = (AppComponentImpl) featureInjector;
        BrandsPresenterModule module = new BrandsPresenterModule(this);
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new BookScheduleFactory(module, component.brandRepositoryProvider, component.networkSchedulerProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new BrandsPresenterFactory(module, repositoryProvider, component.connectivityProvider, component.schedulersProvider));

        // Injector factories of the fragments hosted by this activity
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, component.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, component.lightAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, component.addressFormInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, component.photoCropInjectorProvider);
        // Nine entries were just put, so the size check always takes the unmodifiable-map branch
        // here.
        Map classKeyFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyFactories = Collections.emptyMap();
        // The class-keyed map lets fragments and the dialog shown over this activity get their own
        // injectors through androidInjector.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyFactories, stringKeyFactories);
        presenter = (BrandsPresenter) presenterProvider.get();
    }

    public BrandsPresenter presenter;

    /**
     * Tells whether the dropdown entry at position counts as checked. With no selected brands, a
     * fresh all-false array sized to the current brand list replaces checkedStates, so the answer
     * is false and all earlier checks are dropped. Otherwise the value comes from a copy of
     * checkedStates. Position must be below the array length, or an ArrayIndexOutOfBoundsException
     * is thrown.
     */
    public final boolean isBrandSelected(int position) {
        boolean[] checkStates;
        // Nothing selected yet: start again from unchecked states
        if (dropDownAdapter.selectedBrands.size() == 0) {
            checkStates = new boolean[dropDownAdapter.brands.size()];
            dropDownAdapter.checkedStates = checkStates;
        } else {
            checkStates = dropDownAdapter.checkedStates.clone();
        }
        return checkStates[position];
    }

    /**
     * Called with the search result: collapses any open grid items before swapping in the new
     * list, then makes the same list the dropdown's selected brands.
     */
    @Override
    public void showSearchResults(List<LegacyItem> brands) {
        brandsAdapter.closeAllItems();
        brandsAdapter.brands = brands;
        brandsAdapter.notifyDataSetChanged();
        dropDownAdapter.selectedBrands = brands;
        dropDownAdapter.notifyDataSetChanged();

        // The label shows the result count before the assigned-brands text, for example 3 results
        // give "3 " followed by that string, with digits in the device locale.
        dropDownView.setClickedItemCount(String.format(Locale.getDefault(), "%d %s", brands.size(), getString(R.string.brands_label_brands_assigned)));
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(rootView);
    }

    // region [[ PROGRESS ]]
    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }
    // endregion

    // region [[ ALERTS ]]
    @Override
    public void showError() {
        UiHelper.showError(rootView, getString(R.string.common_something_went_wrong));
    }
    // endregion

    // region [[ CALLBACKS ]]
    @Override
    public void showBrands(List<LegacyItem> brands) {
        dropDownAdapter.brands = brands;
        dropDownAdapter.checkedStates = new boolean[brands.size()];
    }
    // endregion

    // region [[ LIFECYCLE ]]
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_professional_brands);

        // A dropdown check sends the entry's current checked state and its name to the presenter.
        // A grid tap sends only the brand id to searchLocal.
        dropDownAdapter = new BrandCheckboxAdapter(checkedValue -> presenter.search(isBrandSelected(checkedValue), dropDownAdapter.getBrandName(checkedValue)));
        brandsAdapter = new ProfessionalBrandAdapter(brandId -> presenter.searchLocal(brandId));
        recyclerView = findViewById(R.id.rv_brands);
        // Two columns, matching the span count passed to GridItemDecoration on the next line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_mini), 2));
        recyclerView.setAdapter(brandsAdapter);
        // The scroll listener gets this activity.
        recyclerView.addOnScrollListener(new BrandsScrollListener(this));

        initActionBar(findViewById(R.id.toolbar));

        progressView = findViewById(R.id.progress_view);
        dropDownView = findViewById(R.id.brands_selector);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(R.string.brands_label_brands);

        dropDownView.setAdapter(dropDownAdapter);

        dropDownView.content.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Attached last, so any callback from the presenter finds the adapters and views already
        // set.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the presenter stops calling back into this destroyed
        // view.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the brand list is reloaded each time the screen becomes visible
        // again, not only on first creation.
        presenter.loadBrands();
    }
    // endregion
}
