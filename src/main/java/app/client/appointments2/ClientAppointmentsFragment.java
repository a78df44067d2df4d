/*
 * Shows a client's upcoming appointments in a paged, pull-to-refresh list and implements the view
 * callbacks a presenter drives. inject builds the presenter. onActivityCreated attaches the
 * presenter and wires the adapter, and onDestroyView detaches it. The first onStart loads the
 * first page, and every later onResume refreshes from the listener's current offset, diffing the
 * result into the adapter. The scroll listener asks the presenter for further pages. The
 * presenter's results come back through appendItems, replaceItems and onLoadFinished, which keep
 * the listener's paging state in step with the list.
 */
package app.client.appointments2;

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
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.booking.model.AppointmentItem;
import app.data.remote.ApiService;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.network.session.JobClientFactory;
import app.di.network.session.JobModule;
import app.di.network.session.JobWrapperFactory;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.base.BaseInjectFragment;
import app.util.diff.CategoryDiffCallback;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

public class ClientAppointmentsFragment extends BaseInjectFragment implements ClientAppointmentsView {

    // arguments
    private static final String ARG_CLIENT_ID = "client_id";

    // data
    public String clientId;
    public AppointmentsAdapter adapter;
    /**
     * Stays false until the first onResume, which lets onStart and onResume tell the first display
     * apart from a return to the screen.
     */
    public boolean hasResumed = false;

    // presentation
    public ClientAppointmentsPresenter presenter;

    // view instances
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyMessageLayout;
    public TextView createOneMessage;
    public ProgressView progressView;

    /**
     * The listener supplies the offset of the next page; the fragment only forwards it with the
     * client id.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int nextOffset) {
            presenter.loadNextPage(nextOffset, clientId);
        }
    };

    public ClientAppointmentsFragment() {
    }

    /**
     * The client id travels in the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can always read it back.
     */
    public static ClientAppointmentsFragment newInstance(String clientId) {
        Bundle args = new Bundle();
        args.putString(ARG_CLIENT_ID, clientId);

        ClientAppointmentsFragment fragment = new ClientAppointmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        JobModule module = new JobModule(this);
        Provider<ApiService> appointmentsApiProvider = component.appointmentApiServiceProvider;
        // DoubleCheck.provider caches the first object it creates, so the repository is built once
        // from the module and the appointment API provider.
        Provider repositoryProvider = DoubleCheck.provider(new JobWrapperFactory(module, appointmentsApiProvider));
        AppComponentImpl.BusProvider busProvider = component.busProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // The factory's result is cast to the presenter interface and kept for the fragment's
        // lifetime.
        presenter = (ClientAppointmentsPresenter) DoubleCheck.provider(new JobClientFactory(module,
                repositoryProvider, busProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void showItems(List<AppointmentItem> items) {
        // The callback compares the adapter's current list with the new one to compute minimal
        // change notifications.
        CategoryDiffCallback diffCallback = new CategoryDiffCallback(adapter.mItems, items);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // The new list must be in place before dispatching, because the adapter reads its items
        // while handling the change notifications.
        adapter.mItems = items;
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void appendItems(List<AppointmentItem> items) {
        adapter.addItems(items);
        // Tells the listener the page has arrived so it can request the next one on further
        // scrolling.
        loadMoreListener.notifyFinish();
    }

    @Override
    public void replaceItems(List<AppointmentItem> items) {
        // The paging state is cleared before the list is replaced, because the new items start
        // again from the first page.
        loadMoreListener.reset();
        adapter.setItems(items);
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
    public void onLoadFinished() {
        refreshLayout.setRefreshing(false);
        adapter.removeFooter();
        // The true flag is used when the presenter reports the last page or a failed next-page
        // load. The footer is removed at the same time.
        loadMoreListener.notifyFinish(true);
    }

    @Override
    public void showEmptyMessage() {
        emptyMessageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyMessage() {
        emptyMessageLayout.setVisibility(View.GONE);
    }

    /**
     * Called with the adapter position passed by a row click, and builds the details parcel from
     * that item's appointment and professional ids.
     */
    public void openAppointmentDetails(int position) {
        AppointmentItem item = adapter.getItem(position);
        Activity activity = getActivity();
        AppointmentParcel parcel = new AppointmentParcel();
        parcel.appointmentId = item.appointmentId;
        parcel.professionalId = item.professional.getId();
        Intent detailsIntent = new Intent(activity, AppointmentDetailsActivity.class);
        detailsIntent.putExtra("appointment_data", parcel);
        activity.startActivity(detailsIntent);
        // The details screen fades in; 0 means the current screen gets no exit animation.
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // The presenter is attached here, which is before onStart, so the view and adapter exist
        // by the time loadFirstPage reports results.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), createOneMessage,
                R.drawable.ic_arrow_right_without_border, R.color.blue);

        adapter = new AppointmentsAdapter(this::openAppointmentDetails);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);
        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
        // Pull-to-refresh reloads from the first page, which ends in replaceItems and resets
        // paging.
        refreshLayout.setOnRefreshListener(() -> presenter.loadFirstPage(clientId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is non-null when the fragment was created through newInstance.
        this.clientId = getArguments().getString(ARG_CLIENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_professional_client_appointments, container, false);

        refreshLayout = rootView.findViewById(R.id.layout_refresh);
        recyclerView = rootView.findViewById(R.id.rv_appointments);
        emptyMessageLayout = rootView.findViewById(R.id.no_appointments_message_layout);
        createOneMessage = rootView.findViewById(R.id.tv_create_one_message);
        progressView = rootView.findViewById(R.id.progress_view);

        createOneMessage.setOnClickListener(v -> presenter.openCreateAppointment());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter's callbacks see no view and skip updates to the destroyed
        // views.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, on first display onStart loads the first page and this branch is skipped.
        // After returning from the details screen, onStart skips its load and this branch
        // refreshes everything loaded so far.
        if (hasResumed) {
            presenter.refreshFrom(loadMoreListener.getCurrentOffset(), clientId);
        }
        hasResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs before onResume, so this is true only before the first resume.
        if (!hasResumed) {
            presenter.loadFirstPage(clientId);
        }
    }

}
