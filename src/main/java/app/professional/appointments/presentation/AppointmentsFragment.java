/*
 * Shows the professional's appointment history as a paged, pull-to-refresh list and passes user
 * actions to an AppointmentsPresenter. inject builds the presenter from the app component.
 * onCreateView binds the views. onActivityCreated attaches the presenter and wires up the adapter,
 * the scroll listener and the refresh gesture. onStart then asks for a fresh first page. The
 * presenter answers through the AppointmentsView methods: replaceItems for a first page,
 * appendItems for later pages, finishPagination to close paging, and the empty, no-results,
 * loading and error states. Tapping a row opens appointment details, and the adapter's second
 * callback opens booking for bookable items.
 */
package app.professional.appointments.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.network.ApiModule;
import app.di.network.ApiClientFactory;
import app.di.network.ApiWrapperFactory;
import app.data.remote.ApiService;
import app.ui.base.BaseInjectFragment;
import app.booking.model.AppointmentItem;
import app.ui.appointmentdetails.AppointmentParcel;

import app.professional.appointments.presenter.AppointmentHistoryAdapter;

import java.util.List;

public class AppointmentsFragment extends BaseInjectFragment implements AppointmentsView {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noAppointmentsLayout;
    public View backgroundView;
    public TextView createOneMessage;
    public TextView noSearchResultsText;
    public ProgressView progressView;

    public AppointmentHistoryAdapter adapter;
    public AppointmentsPresenter presenter;
    /**
     * Passes the scroll listener's offset to the presenter, which requests the next history page
     * from that offset.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int currentOffset) {
            presenter.loadMore(currentOffset);
        }
    };

    @Override
    public void inject(FeatureScopeMarker component) {
        // The cast accepts null, so this explicit check is what stops injection; throw null raises
        // a NullPointerException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw null;
        }

        // Builds the presenter from the component's providers
        ApiModule module = new ApiModule(this);
        javax.inject.Provider<ApiService> apiServiceProvider = appComponent.appointmentApiServiceProvider;
        // DoubleCheck caches the first instance its provider returns, so every get on this wrapper
        // yields the same repository. The presenter factory receives it along with the event bus,
        // network and scheduler providers.
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ApiWrapperFactory(module, apiServiceProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The DoubleCheck wrapper is created fresh here, so each inject call builds a new
        // presenter.
        presenter = (AppointmentsPresenter) dagger.internal.DoubleCheck.provider(new ApiClientFactory(module, eventBusProvider,
                repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_professional_appointments,
                container, false);

        backgroundView = layoutView.findViewById(R.id.background_view);
        refreshLayout = (SwipeRefreshLayout) layoutView.findViewById(R.id.layout_refresh);
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.rv_appointments);
        noAppointmentsLayout = (LinearLayout) layoutView.findViewById(R.id.no_appointments_message_layout);
        createOneMessage = (TextView) layoutView.findViewById(R.id.tv_create_one_message);
        noSearchResultsText = (TextView) layoutView.findViewById(R.id.tv_no_search_results);
        progressView = (ProgressView) layoutView.findViewById(R.id.progress_view);
        // The lambda reads presenter when the view is clicked, not when the listener is set, so
        // injection only has to be done before the first tap.
        createOneMessage.setOnClickListener(view -> presenter.createAppointment());

        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated, so a recreated view attaches again;
        // presenter handlers that check getView skip their updates after this point.
        presenter.detachView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching happens before onStart's refresh, so the view is in place when the presenter's
        // subscription callback calls showLoading.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), createOneMessage,
                R.drawable.ic_arrow_right_without_border, R.color.blue);

        // Both callbacks take a row position, and each fragment method looks the item up again
        // through adapter.getItem.
        adapter = new AppointmentHistoryAdapter(this::openAppointmentDetails, this::openBooking);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The scroll listener drives paging through its onLoad override above.
        recyclerView.addOnScrollListener(loadMoreListener);

        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red,
                R.color.green,
                R.color.blue);

        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the details or booking screens, so the list
        // is fetched again from offset 0 with the stored search query each time.
        presenter.refresh();
    }

    @Override
    public void replaceItems(List<AppointmentItem> items) {
        // For first-page results the load-more listener is reset before the list is swapped, and
        // notifyFinish is called after the swap, as in appendItems.
        loadMoreListener.reset();
        adapter.setItems(items);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void hideEmptyState() {
        noAppointmentsLayout.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }

    @Override
    public void hideNoSearchResults() {
        noSearchResultsText.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        noAppointmentsLayout.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }

    @Override
    public void appendItems(List<AppointmentItem> items) {
        // Later pages are added without resetting the listener, unlike replaceItems.
        adapter.addItems(items);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void showNoSearchResults() {
        noSearchResultsText.setVisibility(View.VISIBLE);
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
    public void finishPagination() {
        // Used when the repository reports the last page and also when a load-more request fails;
        // this is the only place in this class that calls notifyFinish(true).
        refreshLayout.setRefreshing(false);
        adapter.removeFooter();
        loadMoreListener.notifyFinish(true);
    }

    public void openAppointmentDetails(int position) {
        // The item is read from the adapter by position, so it is the row shown at tap time. The
        // details screen receives only the appointment id and professional id, under the
        // appointment_data extra.
        AppointmentItem item = adapter.getItem(position);
        Activity activity = getActivity();

        AppointmentParcel appointmentData = new AppointmentParcel();
        appointmentData.appointmentId = item.id;
        appointmentData.professionalId = item.professional.getId();

        Intent intent = new Intent(activity, AppointmentDetailsActivity.class);
        intent.putExtra("appointment_data", appointmentData);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    public void openBooking(int position) {
        final AppointmentItem item = adapter.getItem(position);

        // A tap on an item that is not bookable does nothing. The booking parcel is a different
        // AppointmentParcel class from the details parcel, though both go under the same extra
        // key.
        if (item.isBookable()) {
            final Activity activity = getActivity();
            final app.booking.appointment.AppointmentParcel data = new app.booking.appointment.AppointmentParcel();
            data.serviceId = item.serviceId;
            data.startTime = item.startTime;
            data.endTime = item.endTime;
            data.professionalId = item.professionalId;
            data.professional = item.professional;

            Intent intent = new Intent(activity, ProfessionalBookActivity.class);
            intent.putExtra("appointment_data", data);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }
}
