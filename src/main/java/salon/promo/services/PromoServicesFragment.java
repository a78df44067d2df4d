/*
 * Fragment that shows a salon's promo services under sticky headers. newInstance stores the salon
 * id in the arguments, onCreate reads it back, and onCreateView finds the progress and list views.
 * onActivityCreated then attaches this view to the presenter, starts loading and installs the
 * adapter. The presenter calls back into the PromoServicesView methods here, and onDestroyView
 * detaches it again. inject builds the presenter by hand from the app component's providers.
 */
package salon.promo.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.SalonRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.ProvideClientFactory;
import app.di.module.network.ProvideCacheFactory;
import app.di.module.network.StorageModule;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.ServiceSummary;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import javax.inject.Provider;

import java.util.List;

public class PromoServicesFragment extends BaseInjectFragment implements PromoServicesView {

    public ProgressView progressView;
    /**
     * Read from the "salon_id" argument in onCreate and reused when the no-internet dialog
     * retries.
     */
    public long salonId;
    public RecyclerView recyclerView;

    public PromoServicesPresenter presenter;
    public PromoServicesAdapter adapter;

    /**
     * The salon id goes into the arguments bundle rather than a field, so it is still there when
     * the fragment is recreated.
     */
    public static PromoServicesFragment newInstance(long salonId) {
        Bundle bundle = new Bundle();
        bundle.putLong("salon_id", salonId);
        PromoServicesFragment fragment = new PromoServicesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Builds the presenter from the component's providers.
    @Override
    public void inject(FeatureScopeMarker component) {
        // The component is cast to AppComponentImpl, so inject works only with that
        // implementation.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        StorageModule storageModule = new StorageModule(this);
        Provider<SalonRepository2> salonRepositoryProvider = appComponent.salonRepository2Provider;
        AppComponentImpl.NetworkSchedulerProvider salonDataProvider = appComponent.networkSchedulerProvider;
        // DoubleCheck.provider wraps the factory so that the services source is created once and
        // reused on later get calls.
        Provider servicesSourceProvider = dagger.internal.DoubleCheck.provider(new ProvideCacheFactory(
                storageModule, salonRepositoryProvider, salonDataProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider networkProvider =
                appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The presenter is taken from its provider at once and the provider is not kept, so each
        // call to inject builds a new presenter.
        presenter = (PromoServicesPresenter) dagger.internal.DoubleCheck.provider(new ProvideClientFactory(
                storageModule, servicesSourceProvider, networkProvider, schedulerProvider)).get();
    }

    @Override public void showNoInternet() {
        // The dialog's action retries loadServices with the same salonId.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadServices(salonId)).show();
    }

    @Override public void showProgress() {
        progressView.show();
    }

    @Override public void hideProgress() {
        progressView.hide();
    }

    @Override public void showError() {
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // After the toast, any load error finishes the whole host activity, not just this
        // fragment.
        getActivity().finish();
    }

    @Override
    public void showServices(List<ServiceSummary> services) {
        // The presenter's list replaces the adapter's list by reference, and the whole list is
        // redrawn.
        adapter.services = services;
        adapter.notifyDataSetChanged();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already set progressView and recyclerView, which the presenter's
        // callbacks use.
        presenter.attachView(this);

        presenter.loadServices(salonId);

        adapter = new PromoServicesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header decoration takes the same adapter, which supplies both the header ids and the
        // header views.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLong returns 0 when "salon_id" is missing, as it is when the fragment is created
        // without newInstance.
        salonId = getArguments().getLong("salon_id");
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_promo_services, container, false);
        progressView = view.findViewById(R.id.progress_view);
        recyclerView = view.findViewById(R.id.rv_promo_services);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated; after this, the presenter's null checks skip
        // their view updates.
        presenter.detachView();
    }

}
