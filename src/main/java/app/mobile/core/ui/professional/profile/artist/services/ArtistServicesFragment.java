/*
 * Fragment that shows the artist's services as a list with sticky headers. inject builds the
 * presenter by hand from providers on AppComponentImpl, onCreateView finds the list and progress
 * widgets, and onActivityCreated attaches the presenter, wires the adapter and starts
 * loadServices. The presenter answers through the ArtistServicesView methods, and onDestroy
 * detaches it. This order matters: the views must exist and the adapter must be set before
 * loadServices, because showProgress and showServices use those fields.
 */
package app.mobile.core.ui.professional.profile.artist.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.data.repository.ServiceRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.services.provision.ServicesModule;
import app.di.services.provision.ServicesViewModelFactory;
import app.di.services.provision.ServicesRepositoryFactory;
import app.ui.base.BaseInjectFragment;
import app.booking.model.ServiceSlot;

import dagger.internal.DoubleCheck;

import java.util.List;

public class ArtistServicesFragment extends BaseInjectFragment implements ArtistServicesView {

    public ArtistServicesPresenter presenter;
    public RecyclerView servicesList;
    public ProgressView progressView;
    public ServicesAdapter servicesAdapter;

    /**
     * Expects component to be an AppComponentImpl; any other type fails the cast.
     */
    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ServicesModule module = new ServicesModule(this);
        javax.inject.Provider<ServiceRepository> serviceRepositoryProvider = appComponent.serviceRepositoryProvider;
        // DoubleCheck caches the first ServiceTreeSource it builds, so every get() on this
        // provider returns that same instance.
        javax.inject.Provider serviceTreeSourceProvider = DoubleCheck.provider(new ServicesRepositoryFactory(module, serviceRepositoryProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The wrapping provider is used once and then dropped, so each inject call builds a new
        // presenter.
        presenter = (ArtistServicesPresenter) DoubleCheck.provider(new ServicesViewModelFactory(module, serviceTreeSourceProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before loading starts, so callbacks from loadServices find a view.
        presenter.attachView(this);

        servicesAdapter = new ServicesAdapter();
        servicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration reads header ids and header views from the same adapter that supplies the
        // rows.
        StickyRecyclerHeadersDecoration stickyHeaderItemDecoration = new StickyRecyclerHeadersDecoration(servicesAdapter);
        servicesList.addItemDecoration(stickyHeaderItemDecoration);
        servicesList.setAdapter(servicesAdapter);
        presenter.loadServices();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before onActivityCreated, so progressView and servicesList are set before the
        // presenter uses them.
        View view = inflater.inflate(R.layout.fragment_artist_services, container, false);
        progressView = view.findViewById(R.id.progress_view);
        servicesList = view.findViewById(R.id.rv_services);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onActivityCreated; after this, result callbacks see a null view
        // and skip their work.
        presenter.detachView();
    }

    @Override
    public void showServices(List<ServiceSlot> servicesList) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds every row.
        servicesAdapter.items = servicesList;
        servicesAdapter.notifyDataSetChanged();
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
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showNoInternet() {
        // Retry calls loadServices again, which repeats the connectivity check and can show this
        // dialog again.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadServices()).show();
    }
}
