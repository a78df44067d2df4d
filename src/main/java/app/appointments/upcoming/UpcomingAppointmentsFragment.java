/*
 * Shows the client's upcoming appointments as a swipe-to-refresh, paged list and opens an
 * appointment's details on tap. The presenter built in inject drives the view through
 * UpcomingAppointmentsView callbacks. The scroll listener asks it for pages by offset, and it
 * answers with replace, append or diff-based update calls. The started flag makes the first
 * onStart do a full refresh, and each later onResume reloads everything up to the offset already
 * reached. The presenter is attached in onActivityCreated and detached in onDestroyView.
 */
package app.appointments.upcoming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.AppointmentRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.appointmentdetails.NetworkBoundRepositoryFactory;
import app.di.providers.appointmentdetails.RepositoryModule;
import app.di.providers.appointmentdetails.CacheSchedulerFactory;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.AppointmentListItem;
import app.util.diff.EntityDiffCallback;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.List;

public class UpcomingAppointmentsFragment extends BaseInjectFragment implements UpcomingAppointmentsView {

    public UpcomingAppointmentsPresenter presenter;

    public View backgroundView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyMessageView;
    public ProgressView progressView;

    public UpcomingAppointmentsAdapter adapter;
    /**
     * Stays false until the first onResume; onStart and onResume use it to tell a first display
     * from a return.
     */
    public boolean started = false;
    /**
     * Its offset drives paging and reloadUpTo, and the replace, append and finishLoadMore
     * callbacks report back to it.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int offset) {
            presenter.loadPage(offset);
        }
    };

    @Override
    public void inject(FeatureScopeMarker component) {
        // The cast assumes the component is an AppComponentImpl; any other FeatureScopeMarker
        // fails here.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        RepositoryModule module = new RepositoryModule(this);
        Provider<AppointmentRepository2> repositoryProvider = appComponent.appointmentRepository2Provider;
        AppComponentImpl.NetworkSchedulerProvider sourceDependencyProvider = appComponent.networkSchedulerProvider;
        // The source provider combines this fragment's repository module, the appointment
        // repository and the network scheduler; the presenter factory then adds the connection and
        // scheduler providers.
        Provider sourceProvider = DoubleCheck.provider(new CacheSchedulerFactory(module, repositoryProvider, sourceDependencyProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The DoubleCheck wrapper is created here and used once, so its caching does not carry
        // across calls to inject.
        presenter = (UpcomingAppointmentsPresenter) DoubleCheck.provider(new NetworkBoundRepositoryFactory(module, sourceProvider,
                networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void updateItems(List<AppointmentListItem> itemsList) {
        BaseSimpleListAdapter listAdapter = adapter;
        // The diff runs on the calling thread against the adapter's current items. The new list is
        // then swapped in before the changes are dispatched, so the adapter already holds it when
        // notified.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EntityDiffCallback(listAdapter.mItems, itemsList));
        listAdapter.mItems = itemsList;
        diffResult.dispatchUpdatesTo(listAdapter);
    }

    @Override
    public void replaceItems(List<AppointmentListItem> itemsList) {
        // A replaced list restarts paging: the listener is reset before the items change and
        // notified afterwards.
        loadMoreListener.reset();
        adapter.setItems(itemsList);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void finishLoadMore() {
        // Unlike replace and append, this passes true to notifyFinish, after stopping the spinner
        // and removing the footer.
        refreshLayout.setRefreshing(false);
        adapter.removeFooter();
        loadMoreListener.notifyFinish(true);
    }

    public void openDetails(int position) {
        // Clicks landing after a row is removed can report NO_POSITION (-1); these are ignored
        // instead of indexing the adapter.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppointmentListItem appointment = adapter.getItem(position);
        Activity activity = getActivity();

        AppointmentParcel parcel = new AppointmentParcel();
        parcel.appointmentId = appointment.id;
        parcel.professionalId = appointment.masterUserId;
        // Every item opened from this list is sent with confirmed set to true.
        parcel.confirmed = true;

        Intent intent = new Intent(activity, AppointmentDetailsActivity.class);
        intent.putExtra("appointment_data", parcel);
        activity.startActivity(intent);
        // The details screen fades in, with no exit animation for this one.
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void appendItems(List<AppointmentListItem> itemsList) {
        adapter.addItems(itemsList);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.attachView(this);

        emptyMessageView.setText(R.string.appointments_upcoming_tab_empty_message);

        // Each row click hands its adapter position to openDetails.
        adapter = new UpcomingAppointmentsAdapter(this::openDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);

        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
        // Pull-to-refresh makes the same presenter.refresh call as the first onStart.
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds the views; adapter, listeners and text are set up in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);

        backgroundView = view.findViewById(R.id.background_view);
        refreshLayout = view.findViewById(R.id.layout_refresh);
        recyclerView = view.findViewById(R.id.rv_appointments);
        emptyMessageView = view.findViewById(R.id.tv_no_appointments_message);
        progressView = view.findViewById(R.id.progress_view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume because onStart already refreshed; later resumes reload
        // every item up to the listener's current offset.
        if (started) {
            presenter.reloadUpTo(loadMoreListener.getCurrentOffset());
        }
        started = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first start refreshes; later starts leave reloading to onResume.
        if (!started) {
            presenter.refresh();
        }
    }

    @Override
    public void showEmptyState() {
        // The empty state pairs a visible message with a grey background; hideEmptyState reverses
        // both.
        emptyMessageView.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }

    @Override
    public void hideEmptyState() {
        emptyMessageView.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }


}
