/*
 * Shows one client's appointment history as a paged, pull-to-refresh list and acts as the view its
 * presenter drives. newInstance stores the client id in the arguments, onCreate reads it back, and
 * each presenter call passes it. inject must set the presenter before onActivityCreated, which
 * attaches this view and builds the adapter. onStart asks for a fresh list and onDestroyView
 * detaches the view. The presenter answers through showAppointments, appendAppointments,
 * finishLoadMore and the loading and error methods, while row taps open the details or booking
 * screen.
 */
package app.professional.appointments.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.ui.appointmentdetails.AppointmentParcel;
import app.booking.model.AppointmentItem;
import app.data.remote.ApiService;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.network.session.SessionClientFactory;
import app.di.network.session.SessionModule;
import app.di.network.session.SessionWrapperFactory;
import app.ui.base.BaseInjectFragment;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class AppointmentHistoryFragment extends BaseInjectFragment implements AppointmentHistoryView {

	public AppointmentHistoryPresenter presenter;

	public RecyclerView recyclerView;
	public AppointmentHistoryAdapter adapter;
	public SwipeRefreshLayout refreshLayout;
	public String clientId;

	public View noAppointmentsLayout;
	public TextView createOneMessage;
	public ProgressView progressView;

	/**
	 * Asks the presenter for the page number the scroll listener reports, always for this
	 * fragment's client.
	 */
	public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
		@Override
		public void onLoad(int page) {
			presenter.loadPage(page, clientId);
		}
	};

	public static AppointmentHistoryFragment newInstance(String clientId) {
		Bundle args = new Bundle();

		// This key must match the one onCreate reads; otherwise clientId ends up null.
		args.putString("client_id", clientId);

		AppointmentHistoryFragment fragment = new AppointmentHistoryFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_professional_client_appointments, container, false);

		// Bind views
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_appointments);
		noAppointmentsLayout = view.findViewById(R.id.no_appointments_message_layout);
		createOneMessage = (TextView) view.findViewById(R.id.tv_create_one_message);
		progressView = (ProgressView) view.findViewById(R.id.progress_view);

		// Handle action on no items text
		createOneMessage.setOnClickListener(v -> presenter.createAppointment());

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so returning to this screen reloads the list.
		presenter.refreshAppointments(clientId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needs arguments to be set, as newInstance does; without them getArguments returns null.
		clientId = getArguments().getString("client_id");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Attaching first lets presenter callbacks reach this view, and the views bound in
		// onCreateView already exist here.
		presenter.attachView(this);

		// Arrow icon on the "create one" text view
		UiHelper.setRightCompoundDrawables(getContext(),
				createOneMessage,
				R.drawable.ic_arrow_right_without_border,
				R.color.blue);

		// The method references route holder taps to openDetails and openBooking with the tapped
		// position.
		adapter = new AppointmentHistoryAdapter(this::openDetails, this::openBooking);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(
				getContext(), DividerItemDecoration.VERTICAL
		));
		recyclerView.setAdapter(adapter);
		// The load-more listener calls onLoad with a page number as the user scrolls. Its paging
		// state is reset in showAppointments.
		recyclerView.addOnScrollListener(loadMoreListener);
		UiHelper.setRecyclerViewEnhancements(recyclerView);

		refreshLayout.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
		// Pull-to-refresh uses the same presenter call as onStart.
		refreshLayout.setOnRefreshListener(() -> presenter.refreshAppointments(clientId));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		presenter.detachView();
	}

	/**
	 * Copies the appointment id and its professional's id into a parcel stored under
	 * "appointment_data", then starts the details screen with a fade-in.
	 */
	public void openDetails(int index) {
		AppointmentItem selectedAppointment = adapter.getItem(index);
		Activity thisActivity = getActivity();
		AppointmentParcel appointmentParcel = new AppointmentParcel();
		appointmentParcel.appointmentId = selectedAppointment.appointmentId;
		appointmentParcel.professionalId = selectedAppointment.professional.getId();
		Intent intent = new Intent(thisActivity, AppointmentDetailsActivity.class);
		intent.putExtra("appointment_data", appointmentParcel);
		thisActivity.startActivity(intent);
		thisActivity.overridePendingTransition(R.anim.fade_in, 0);
	}

	public void openBooking(int index) {
		AppointmentItem selectedAppointment = adapter.getItem(index);

		// Rows that cannot be rebooked do nothing. The booking parcel is a different class from
		// the details parcel, though both use the same extra key.
		if (selectedAppointment.canRebook()) {
			Activity thisActivity = getActivity();
			app.booking.appointment.AppointmentParcel bookingParcel = new app.booking.appointment.AppointmentParcel();
			bookingParcel.serviceId = selectedAppointment.serviceId;
			bookingParcel.startTime = selectedAppointment.startTime;
			bookingParcel.endTime = selectedAppointment.endTime;
			bookingParcel.professionalId = selectedAppointment.professionalId;
			bookingParcel.professional = selectedAppointment.professional;
			Intent intent = new Intent(thisActivity, ProfessionalBookActivity.class);
			intent.putExtra("appointment_data", bookingParcel);
			thisActivity.startActivity(intent);
			thisActivity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		}
	}

	@Override
	public void showNoAppointments() {
		noAppointmentsLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showAppointments(List<AppointmentItem> items) {
		// reset runs before the list is replaced and notifyFinish runs after, so a full reload
		// starts paging again. appendAppointments only marks the page as finished.
		loadMoreListener.reset();
		noAppointmentsLayout.setVisibility(View.GONE);
		adapter.setItems(items);
		loadMoreListener.notifyFinish();
	}

	@Override
	public void appendAppointments(List<AppointmentItem> items) {
		adapter.addItems(items);
		loadMoreListener.notifyFinish();
	}

	@Override
	public void showGenericError() {
		UiHelper.showSomethingWrong(getRootView());
	}


	@Override
	public void finishLoadMore() {
		// The last page or a failed page stops the spinner and drops the footer. notifyFinish gets
		// true here, so no more pages load.
		refreshLayout.setRefreshing(false);
		adapter.removeFooter();
		loadMoreListener.notifyFinish(true);
	}

	@Override
	public void showNoInternet() {
		UiHelper.showNoInternet(getRootView());
	}

	@Override
	public void showLoading() {
		// Shows both the pull-to-refresh spinner and the progress view; hideLoading stops both.
		refreshLayout.setRefreshing(true);
		progressView.show();
	}

	@Override
	public void hideLoading() {
		refreshLayout.setRefreshing(false);
		progressView.hide();
	}

	// Builds the presenter from the session module and the component's providers
	@Override
	public void inject(FeatureScopeMarker scope) {
		// The scope must be an AppComponentImpl, or the cast throws ClassCastException.
		AppComponentImpl component = (AppComponentImpl) scope;
		SessionModule module = new SessionModule(this);
		Provider<ApiService> repositoryProvider = component.appointmentApiServiceProvider;
		// DoubleCheck makes the session wrapper a single instance, shared by the presenter factory
		// built in this call.
		Provider sessionClientProvider = DoubleCheck.provider(new SessionWrapperFactory(module, repositoryProvider));
		AppComponentImpl.NetworkWrapperProvider networkWrapperProvider = component.networkWrapperProvider;
		AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
		AppComponentImpl.EventBusProvider eventBusProvider = component.eventBusProvider;
		// A new provider is built and read at once, so each inject call yields a fresh presenter,
		// which is cast to the presenter interface.
		presenter = (AppointmentHistoryPresenter) DoubleCheck.provider(new SessionClientFactory(module,
				sessionClientProvider, eventBusProvider, networkWrapperProvider, schedulerProvider)).get();
	}
}
