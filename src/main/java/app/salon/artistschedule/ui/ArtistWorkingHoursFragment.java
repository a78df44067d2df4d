/*
 * Shows a vertical list of schedule entries and connects it to a presenter that loads them. inject
 * builds the presenter, onActivityCreated attaches the fragment as its view, sets up the list and
 * starts loading, and onDestroy detaches it again. The presenter calls back through the view
 * methods: showSchedules fills the adapter and hands it the listener that receives edits to
 * entries, while the loading, error and offline methods drive the progress widget, an error
 * message and a retry dialog.
 */
package app.salon.artistschedule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.booking.model.SalonListing;
import app.data.repository.SalonRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.workspace.ScheduleModule;
import app.di.workspace.ScheduleRepositoryProvider;
import app.di.workspace.ScheduleStoreProvider;
import app.salon.schedule.ui.ScheduleListAdapter;
import app.ui.base.BaseInjectFragment;
import app.workinghours.OnScheduleChangedListener;

import javax.inject.Provider;

import java.util.List;

public class ArtistWorkingHoursFragment extends BaseInjectFragment implements ArtistWorkingHoursView {

    /**
     * Set only by inject, and used by onActivityCreated and the retry dialog, so inject has to run
     * first.
     */
    public ArtistWorkingHoursPresenter presenter;

    public ProgressView progressView;
    public RecyclerView recyclerView;
    public ScheduleListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_salon_artist_working_hours, container, false);

        progressView = rootView.findViewById(R.id.progress_view);
        recyclerView = rootView.findViewById(R.id.rv_schedule);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before loadData so the presenter's getView calls find this fragment; the
        // adapter is built before loadData because a result may call showSchedules.
        presenter.attachView(this);

        adapter = new ScheduleListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_white));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void inject(FeatureScopeMarker dependency) {
        // dependency must be an AppComponentImpl; any other type makes this cast throw
        // ClassCastException.
        AppComponentImpl component = (AppComponentImpl) dependency;
        ScheduleModule module = new ScheduleModule(this);
        Provider<SalonRepository> salonRepositoryProvider = component.salonRepositoryProvider;
        // DoubleCheck caches the first instance it creates, so every get on repositoryProvider
        // returns one shared repository object.
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ScheduleStoreProvider(module, salonRepositoryProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // Builds the presenter from the cached repository, the component's network and scheduler
        // providers, and a module created with this fragment.
        presenter = (ArtistWorkingHoursPresenter) dagger.internal.DoubleCheck.provider(new ScheduleRepositoryProvider(module, repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void showSchedules(List<SalonListing> artists, OnScheduleChangedListener scheduleListener) {
        adapter.setItems(artists);
        // The listener is set after the items; ScheduleListAdapter passes it to each holder when
        // that holder is created.
        adapter.scheduleListener = scheduleListener;
    }

    @Override
    public void showNoInternet() {
        // The dialog's action reruns loadData, which checks the network again before loading.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadData()).show();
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
}
