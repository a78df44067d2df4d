/*
 * Shows a paged, searchable list of upcoming appointments and passes user actions to
 * AppointmentsPresenter, which answers through the AppointmentsView callbacks. onCreateView binds
 * the widgets. onActivityCreated attaches the presenter and wires the RecyclerView, adapter and
 * pull-to-refresh, and onDestroyView detaches the presenter again. The first onStart triggers a
 * full refresh, and each later onResume reloads at the scroll listener's current offset instead.
 * LoadMoreScrollListener requests further pages while scrolling, and the set, append and exhausted
 * callbacks report back to it through notifyFinish.
 */
package app.appointments.professional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import app.data.remote.ApiService;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.network.SyncClientFactory;
import app.di.network.SyncWrapperFactory;
import app.di.network.SyncModule;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.base.BaseInjectFragment;
import app.booking.model.AppointmentItem;
import app.client.appointments2.AppointmentsAdapter;
import app.util.diff.CategoryDiffCallback;

import javax.inject.Provider;

import java.util.List;

public class AppointmentsFragment extends BaseInjectFragment implements AppointmentsView {
    public AppointmentsPresenter presenter;

    public View backgroundView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout noAppointmentsLayout;
    public TextView createOneMessage;
    public TextView noSearchResults;
    public ProgressView progressView;

    public AppointmentsAdapter adapter;
    public boolean hasResumed = false;

    /**
     * Hands the listener's offset to the presenter; completion comes back through appendItems,
     * setItems or onListExhausted.
     */
    public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int offset) {
            presenter.loadNextPage(offset);
        }
    };

    @Override
    public void hideEmptyState() {
        noAppointmentsLayout.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }

    @Override
    public void hideNoResults() {
        noSearchResults.setVisibility(View.GONE);
    }

    // Builds the presenter from the component's providers
    @Override
    public void inject(FeatureScopeMarker featureComponent) {
        // The cast means any component type other than AppComponentImpl throws ClassCastException
        // here.
        AppComponentImpl appComponent = (AppComponentImpl) featureComponent;
        SyncModule module = new SyncModule(this);
        Provider<ApiService> apiServiceProvider = appComponent.appointmentApiServiceProvider;
        // DoubleCheck makes this provider build the repository once and reuse it. The presenter's
        // provider is created anew on each inject call and used only once.
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new SyncWrapperFactory(module, apiServiceProvider));
        AppComponentImpl.BusProvider busProvider = appComponent.busProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (AppointmentsPresenter) dagger.internal.DoubleCheck.provider(new SyncClientFactory(module, busProvider, repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void updateItems(List<AppointmentItem> items) {
        BaseSimpleListAdapter listAdapter = this.adapter;
        // The diff must be computed before mItems is replaced, or it would compare the new list
        // with itself. Dispatching then updates only the changed rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(listAdapter.mItems, items));
        listAdapter.mItems = items;
        diffResult.dispatchUpdatesTo(listAdapter);
    }

    @Override
    public void appendItems(List<AppointmentItem> items) {
        // After appending, the scroll listener is told this load is finished.
        adapter.addItems(items);

        scrollListener.notifyFinish();
    }

    @Override
    public void showEmptyState() {
        noAppointmentsLayout.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }

    @Override
    public void showNoResults() {
        noSearchResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<AppointmentItem> items) {
        // The listener is reset before the new first page is shown, so its paging state is not
        // carried over from the old list.
        scrollListener.reset();
        adapter.setItems(items);

        scrollListener.notifyFinish();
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
    public void onListExhausted() {
        // Reached when a page is the last one or a page load failed. It stops the refresh spinner,
        // drops the adapter's footer and finishes the listener with true.
        refreshLayout.setRefreshing(false);

        adapter.removeFooter();

        scrollListener.notifyFinish(true);
    }

    public void onItemClick(int position) {
        // The item's id and its professional's id go into an AppointmentParcel under
        // "appointment_data". The details screen then opens with a fade-in and no exit animation.
        AppointmentItem appointmentItem = adapter.getItem(position);

        Activity activity = getActivity();

        AppointmentParcel parcel = new AppointmentParcel();
        parcel.appointmentId = appointmentItem.id;
        parcel.professionalId = appointmentItem.professional.getId();

        Intent intent = new Intent(activity, AppointmentDetailsActivity.class);
        intent.putExtra("appointment_data", parcel);

        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), createOneMessage, R.drawable.ic_arrow_right_without_border, R.color.blue);

        // The adapter only exists from here on, after onCreateView, and its row clicks go to
        // onItemClick.
        adapter = new AppointmentsAdapter(this::onItemClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
        refreshLayout.setOnRefreshListener(() -> {
            presenter.refresh();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_appointments, container, false);

        backgroundView = view.findViewById(R.id.background_view);
        refreshLayout = view.findViewById(R.id.layout_refresh);
        recyclerView = view.findViewById(R.id.rv_appointments);
        noAppointmentsLayout = view.findViewById(R.id.no_appointments_message_layout);
        createOneMessage = view.findViewById(R.id.tv_create_one_message);
        noSearchResults = view.findViewById(R.id.tv_no_search_results);
        progressView = view.findViewById(R.id.progress_view);

        createOneMessage.setOnClickListener(v -> presenter.openNewAppointment());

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

        // The first onResume follows onStart's refresh, so it only sets the flag. Later resumes
        // call reloadAt with the listener's current offset, and the result is diffed into the list
        // rather than replacing it.
        if(hasResumed) {
            presenter.reloadAt(scrollListener.getCurrentOffset());
        }

        hasResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // hasResumed is false only before the first onResume, so the full refresh runs on the
        // first start alone.
        if(!hasResumed) {
            presenter.refresh();
        }
    }
}
