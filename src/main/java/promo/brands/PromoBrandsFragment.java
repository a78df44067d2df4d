/*
 * Shows a salon's brands in a two-column paginated grid and acts as the view for a
 * PromoBrandsPresenter. The salon id arrives through the newInstance arguments, is read in
 * onCreate and is passed to every presenter load. onActivityCreated attaches the view, sets up the
 * adapter and the LoadMoreScrollListener, then requests the first page. Scrolling asks the
 * presenter for later pages, and its callbacks feed results into the adapter and tell the listener
 * when loading finished. Detaching in onDestroyView pairs with the attach in onActivityCreated.
 */
package promo.brands;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.Brand;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;

import app.data.repository.SalonRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.PromoSettingsModule;
import app.di.module.network.PromoSettingsViewModelFactory;
import app.di.module.network.PromoSettingsRepositoryFactory;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import java.util.List;

public class PromoBrandsFragment extends BaseInjectFragment
        implements PromoBrandsView {

    public PromoBrandsPresenter presenter;

    /**
     * Filled from the "salon_id" argument in onCreate. It stays 0 until then.
     */
    public long salonId;

    public RecyclerView recyclerView;
    public BrandAdapter adapter;

    public TextView emptyText;

    public ProgressView progressView;

    /**
     * The id goes into the arguments bundle, which the framework restores when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static PromoBrandsFragment newInstance(long salonId) {
        Bundle b = new Bundle();
        b.putLong("salon_id", salonId);

        PromoBrandsFragment fragment = new PromoBrandsFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Builds the presenter by hand from the app component's providers: a module around this
     * fragment, the repository factory, the network wrapper and the scheduler. Each DoubleCheck
     * wrapper is new on every call, so it caches only within this injection.
     */
    @Override
    public void inject(FeatureScopeMarker injector) {
        AppComponentImpl appComponent = (AppComponentImpl) injector;

        PromoSettingsModule module = new PromoSettingsModule(this);
        Provider<SalonRepository2> apiServiceProvider = appComponent.salonRepository2Provider;
        Provider brandsSourceProvider = dagger.internal.DoubleCheck.provider(new PromoSettingsRepositoryFactory(module, apiServiceProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider networkWrapperProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (PromoBrandsPresenter) dagger.internal.DoubleCheck.provider(new PromoSettingsViewModelFactory(module, brandsSourceProvider,
                networkWrapperProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promo_brands, container, false);

        progressView = v.findViewById(R.id.progress_view);
        recyclerView = v.findViewById(R.id.rv_promo_brands);

        emptyText = v.findViewById(R.id.tv_empty_list);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching comes before loadBrands so the presenter's callbacks have a view to reach.
        presenter.attachView(this);

        adapter = new BrandAdapter();

        // The decoration gets the same span count of 2 as the layout manager, so its spacing
        // matches the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView
                .addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_mini), 2));
        recyclerView.setAdapter(adapter);
        // scrollListener is a field initialised at construction, so it already exists here.
        recyclerView.addOnScrollListener(scrollListener);

        // Only the first page is requested here. Later pages come through scrollListener.onLoad.
        presenter.loadBrands(salonId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is only filled when the fragment was built with newInstance.
        salonId = getArguments().getLong("salon_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    /**
     * onLoad gets the page number from LoadMoreScrollListener and forwards it with the salon id.
     */
    public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int page) {
            presenter.loadMoreBrands(salonId, page);
        }
    };

    @Override
    public void showNoInternetDialog() {
        // The retry action always calls loadBrands, even when the refused request was a later
        // page.
        AlertDialogHelper.getNoInternetActionDialog(
                getContext(),
                () -> presenter.loadBrands(salonId)).show();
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
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // Finishing the host activity means any load error closes the whole screen after the
        // toast.
        getActivity().finish();
    }

    @Override
    public void onLoadEnd() {
        // The presenter calls this when a page is judged the last one or a page load fails. The
        // footer goes, and the listener is told loading finished, with true passed.
        adapter.removeFooter();
        scrollListener.notifyFinish(true);
    }

    @Override
    public void showBrands(List<Brand> brands) {
        // Used for a non-empty first page: the listener is reset, the list is replaced, then the
        // listener is told this load finished.
        scrollListener.reset();
        adapter.setItems(brands);
        scrollListener.notifyFinish();
    }

    @Override
    public void showEmptyList() {
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendBrands(List<Brand> brands) {
        // A later page is appended without resetting the listener, unlike showBrands.
        adapter.addItems(brands);
        scrollListener.notifyFinish();
    }

    @Override
    public void hideEmptyList() {
        emptyText.setVisibility(View.GONE);
    }
}
