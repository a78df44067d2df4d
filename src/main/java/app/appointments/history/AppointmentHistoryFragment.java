/*
 * Shows appointment history as a paged list with pull-to-refresh, acting as the view for an
 * AppointmentHistoryPresenter. inject builds that presenter. onActivityCreated attaches it and
 * wires the adapter, scroll listener and refresh gesture, and onStart asks for the first page each
 * time the fragment starts. The presenter calls back into the view methods to replace or append
 * items, toggle the loading and empty states, and end paging. Later pages are requested by the
 * LoadMoreScrollListener with its page number. Row taps open appointment details, and status taps
 * on rebookable items open booking again.
 */
package app.appointments.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.appointments.booking.BookingData;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.appointmentdetails.PollingFactory;
import app.di.providers.appointmentdetails.PresenterModule;
import app.di.providers.appointmentdetails.SchedulerFactory;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.AppointmentListItem;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

public class AppointmentHistoryFragment extends BaseInjectFragment implements AppointmentHistoryView {
    /**
     * Set only by inject. It must be non-null before onActivityCreated, which attaches this view
     * to it.
     */
    public AppointmentHistoryPresenter presenter;
    public AppointmentHistoryAdapter adapter;

    public View backgroundView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyMessageView;
    public ProgressView progressView;

    /**
     * Passes the page number chosen by the listener straight to the presenter. The reset and
     * notifyFinish calls below keep the listener's paging state in step with the adapter contents.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int page) {
            presenter.loadNextPage(page);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);
        backgroundView = view.findViewById(R.id.background_view);
        refreshLayout = view.findViewById(R.id.layout_refresh);
        recyclerView = view.findViewById(R.id.rv_appointments);
        emptyMessageView = view.findViewById(R.id.tv_no_appointments_message);
        progressView = view.findViewById(R.id.progress_view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching here works because onActivityCreated runs before onStart, so the view is
        // attached before loadAppointments first runs.
        presenter.attachView(this);

        emptyMessageView.setText(R.string.appointments_history_tab_empty_message);

        // Both handlers receive an adapter position, which may be NO_POSITION.
        adapter = new AppointmentHistoryAdapter(this::openAppointmentDetails, this::openBookAgain);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(loadMoreListener);
        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
        // A pull reloads page 0, which replaces the whole list through showAppointments.
        refreshLayout.setOnRefreshListener(
                () -> {
                    presenter.loadAppointments();
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter's result callbacks see a null view and skip their
        // updates.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the details or booking screen reloads page 0 and
        // replaces the list.
        presenter.loadAppointments();
    }

    @Override
    public void showAppointments(List<AppointmentListItem> appointments) {
        // Resetting before setItems restarts paging from the first page after a full reload.
        // notifyFinish then marks this load as done.
        loadMoreListener.reset();
        adapter.setItems(appointments);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void addAppointments(List<AppointmentListItem> appointments) {
        adapter.addItems(appointments);
        // Tells the scroll listener that this page request is done.
        loadMoreListener.notifyFinish();
    }

    @Override
    public void showEmptyState() {
        emptyMessageView.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }

    @Override
    public void hideEmptyState() {
        emptyMessageView.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
        // Both the swipe indicator and the progress view are shown; hideLoading clears both.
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
        // Called both when the last page arrives and when a page load fails. It stops the swipe
        // indicator, removes the progress footer and calls notifyFinish with true instead of the
        // plain form.
        refreshLayout.setRefreshing(false);
        adapter.removeFooter();
        loadMoreListener.notifyFinish(true);
    }

    public void openAppointmentDetails(int position) {
        // A position of -1 from a click during removal is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppointmentListItem appointment = adapter.getItem(position);
        Activity activity = getActivity();
        AppointmentParcel parcel = new AppointmentParcel();
        parcel.appointmentId = appointment.id;
        parcel.professionalId = appointment.masterUserId;
        // Every history item is opened as a confirmed appointment.
        parcel.confirmed = true;
        Intent intent = new Intent(activity, AppointmentDetailsActivity.class);
        // The same extra key is used by the book-again intent, with a different payload type.
        intent.putExtra("appointment_data", parcel);
        activity.startActivity(intent);
        // The details screen fades in and the current one has no exit animation (0).
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    public void openBookAgain(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppointmentListItem appointment = adapter.getItem(position);
        // The status is checked again even though only status 0 labels are clickable. Other
        // statuses do nothing here.
        boolean isBookAgain = appointment.status == 0;
        if (isBookAgain) {
            Activity activity = getActivity();
            // Filled from the item's salon, address, service and master ids before starting the
            // booking screen.
            BookingData data = new BookingData();
            data.createdAt = appointment.salonId;
            data.duration = appointment.addressId;
            data.price = appointment.serviceId;
            data.endTime = appointment.masterUserId;
            Intent intent = new Intent(activity, ClientBookActivity.class);
            intent.putExtra("appointment_data", data);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarkerComponent) {
        // Any scope marker other than AppComponentImpl makes this cast throw ClassCastException.
        AppComponentImpl component = (AppComponentImpl) scopeMarkerComponent;
        PresenterModule module = new PresenterModule(AppointmentHistoryFragment.this);
        // DoubleCheck.provider memoizes, so this provider creates the repository-backed use case
        // only once.
        Provider useCaseProvider = DoubleCheck.provider(new SchedulerFactory(module,
                component.appointmentRepository2Provider,
                component.networkSchedulerProvider));
        // The presenter factory receives the module wrapping this fragment, the use-case provider,
        // the network wrapper and the scheduler.
        Provider presenterProvider = new PollingFactory(module,
                useCaseProvider,
                component.networkConnectionWrapperProvider,
                component.schedulerProvider);
        // The memoizing wrapper is used once and discarded, so each inject call builds a new
        // presenter.
        presenter = (AppointmentHistoryPresenter) DoubleCheck.provider(presenterProvider).get();
    }
}
