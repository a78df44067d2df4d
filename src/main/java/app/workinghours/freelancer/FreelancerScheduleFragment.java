/*
 * Fragment that shows a freelancer's editable weekly schedule. inject builds
 * FreelancerSchedulePresenter from the app component, and onCreateView finds the progress view and
 * the list. onActivityCreated attaches the presenter, wires FreelancerScheduleAdapter and starts
 * loading. When rows arrive, the presenter passes itself as the change listener, and this fragment
 * hands that listener to the adapter so row edits flow back to the presenter. onDestroy detaches
 * the presenter.
 */
package app.workinghours.freelancer;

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
import app.di.workspace.ReportModule;
import app.di.workspace.ReportProvider;
import app.di.workspace.ScheduleProvider;
import app.ui.base.BaseInjectFragment;
import app.workinghours.OnScheduleChangedListener;

import javax.inject.Provider;

import java.util.List;

public class FreelancerScheduleFragment extends BaseInjectFragment
    implements FreelancerScheduleView {

    public FreelancerSchedulePresenter presenter;

    public ProgressView progressView;
    public RecyclerView scheduleList;

    public FreelancerScheduleAdapter adapter;

    // Builds the presenter from the component's providers.
    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // The scope marker is cast to the app component, whose repository, network and scheduler
        // providers feed the providers built below.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        ReportModule module = new ReportModule(this);
        Provider<SalonRepository> repositoryProvider = component.salonRepositoryProvider;
        // DoubleCheck caches the first value, so this provider always returns the same
        // availability object made from the module and the repository.
        Provider availabilityProvider = dagger.internal.DoubleCheck.provider(new ReportProvider(module, repositoryProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider =
                component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // The raw provider's result is cast and fetched at once, so the presenter is ready when
        // injection returns, before onActivityCreated runs.
        presenter = (FreelancerSchedulePresenter) dagger.internal.DoubleCheck.provider(new ScheduleProvider(module,
                availabilityProvider, networkConnectionProvider, schedulerProvider)).get();
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_freelancer_working_hours,container,false);
        progressView = (ProgressView) v.findViewById(R.id.progress_view);
        scheduleList = (RecyclerView) v.findViewById(R.id.rv_schedule);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching first lets the callbacks started by loadSchedules reach this fragment.
        presenter.attachView(this);

        // The adapter must exist before loading, because showSchedules writes to it.
        adapter = new FreelancerScheduleAdapter();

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
        // Once detached, the presenter's result callbacks see no view and skip their UI work.
        presenter.detachView();
    }

    @Override
    public void showNoInternet() {
        // Retry calls loadSchedules again, which checks the connection again.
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
    public void showSchedules(List<SalonListing> schedules,OnScheduleChangedListener listener) {
        // Items are set before the listener, and holders built before this assignment keep the
        // listener they were created with, because the adapter reads it in onCreateViewHolder.
        adapter.setItems(schedules);
        adapter.scheduleChangeListener = listener;
    }
}
