/*
 * Fragment that shows an artist's weekly schedule as a read-only list. inject builds
 * ArtistSchedulePresenter from the app component, and onCreateView finds the progress view and the
 * list. onActivityCreated then attaches the presenter, wires the adapter and starts loading. The
 * presenter calls back into the ArtistScheduleView methods here, which pass rows to the adapter
 * and drive the progress view, the error message and the no-internet dialog. onDestroy detaches
 * the presenter.
 */
package app.workinghours.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.booking.model.SalonListing;
import app.data.repository.SalonRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.workspace.ExportProvider;
import app.di.workspace.SettingsModule;
import app.di.workspace.SettingsProvider;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import java.util.List;

public class ArtistScheduleFragment extends BaseInjectFragment implements ArtistScheduleView {

    public ArtistSchedulePresenter presenter;

    public ProgressView progressView;
    public RecyclerView scheduleList;

    public ArtistScheduleAdapter adapter;

    // Builds the presenter from the component's providers.
    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // The cast assumes the scope marker is the app component, and its repository, network and
        // scheduler providers feed the providers built below.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        SettingsModule module = new SettingsModule(this);
        Provider<SalonRepository> repositoryProvider = component.salonRepositoryProvider;
        // DoubleCheck caches the first value, so every get() on this provider returns the same
        // schedule source built from the module and the repository.
        Provider scheduleSourceProvider = dagger.internal.DoubleCheck.provider(new SettingsProvider(module, repositoryProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider =
                component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // The provider is raw, so its result is cast. get() runs at once, so the presenter exists
        // as soon as injection ends, and it must exist before onActivityCreated uses it.
        presenter = (ArtistSchedulePresenter) dagger.internal.DoubleCheck.provider(new ExportProvider(module,
                scheduleSourceProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void showSchedules(List<SalonListing> schedules) {
        // Replaces the list contents with the rows the presenter loaded.
        adapter.setItems(schedules);
    }

    @Override
    public void showNoInternet() {
        // The dialog's retry action calls loadSchedules again, which checks the connection again
        // before it sends any request.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadSchedules()).show();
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
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_artist_working_hours,container,false);
        progressView = (ProgressView) v.findViewById(R.id.progress_view);
        scheduleList = (RecyclerView) v.findViewById(R.id.rv_schedule);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before loadSchedules so that the presenter's callbacks can reach
        // this fragment.
        presenter.attachView(this);
        // The adapter is created before loading starts, because showSchedules writes to it.
        adapter = new ArtistScheduleAdapter();

        scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider_white));

        scheduleList.addItemDecoration(itemDecoration);
        scheduleList.setAdapter(adapter);
        presenter.loadSchedules();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's result callbacks find no view and skip their updates.
        presenter.detachView();
    }

}
