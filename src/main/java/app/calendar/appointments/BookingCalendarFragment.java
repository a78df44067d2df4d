/*
 * An abstract fragment that shows a booking calendar above a list of one day's schedule slots, and
 * leaves all loading to the presenter that subclasses return from getPresenter. Selecting a day
 * asks the presenter for that day, paging the calendar asks it for the visible date range, and
 * both resuming and pull-to-refresh call reload. The presenter answers through the view methods,
 * which show loading, slots, month markers, unseen counts and errors; many of them do nothing
 * unless the fragment is visible. Slot taps and presenter requests open detail, booking,
 * client-selection and block-time screens, and every activity result is passed back to the
 * presenter.
 */
package app.calendar.appointments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.appointments.ProfAppointmentsActivity;
import com.daltavik.Daltavik.ui.professional.blocktime.BlockTimeActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.Daltavik.ui.professional.unseenAppointments.UnseenAppointmentsActivity;
import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.book.BookAppointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.helpers.DaltavikCalendarHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.calendar.CalendarDecoratorsFactory;
import com.daltavik.core.ui.widgets.decoration.calendar.EventDecorator;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.appointments.artist.ArtistData;
import app.professional.book.model.AppointmentBookSlot;
import app.professional.book.model.BookSchedule;
import app.professional.book.model.ServiceBookSlot;

import java.util.List;

public abstract class BookingCalendarFragment extends BaseInjectFragment implements CalendarView, CalendarAdapter.CalendarListener {
	/**
	 * Anchor view for the something-wrong and no-internet messages in showError and showNoNetwork.
	 */
	public View contentView;
	public FrameLayout toolbarContainer;
	public Toolbar toolbar;
	public RecyclerView recyclerView;
	/**
	 * Shows the unseen-appointment count; showUnseenCount fills it and hides it for zero, and
	 * showCancelled hides it without a visibility check.
	 */
	public TextView newAppointmentsHint;

	public SwipeRefreshLayout swipeRefresh;

	public ProgressView progressView;

	/**
	 * showPendingAppointments and hidePendingAppointments both re-add this badge to
	 * toolbarContainer after clearing it.
	 */
	public TextView priceBadge;

	public DaltavikCalendarView calendarView;
	/**
	 * Built in onCreate with this fragment as its listener, so row taps arrive in onItemClick.
	 */
	public CalendarAdapter adapter;
	public DaltavikCalendarHelper calendarHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helper and adapter are created here, before onViewCreated, which uses both to set up
		// the calendar and the list.
		calendarHelper = new DaltavikCalendarHelper(getContext());
		adapter = new CalendarAdapter(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the screen after returning from the detail, booking
		// or block-time screens this fragment starts.
		getPresenter().reload();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The host must be a BaseInjectActivity, or this cast throws ClassCastException.
		BaseInjectActivity activity = ((BaseInjectActivity) getActivity());
		activity.setSupportActionBar(toolbar);
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

		calendarHelper.setupCalendar(view, calendarView, true);

		// These base decorators are also cleared and re-added by showMonthMarkers, so both calls
		// must ask the factory for the same set.
		calendarHelper.addDecorators(CalendarDecoratorsFactory
				.getBookCalendarDecorators(getContext()));

		calendarView.setExpandCollapseAction(() -> calendarHelper.expandCalendar(),
				() -> calendarHelper.collapseCalendar());

		// Today is selected before the date listener is registered below, so this selection does
		// not itself call loadDay.
		calendarView.getCalendarView().setDateSelected(CalendarDay.today(), true);

        /*
         * Listen for View changes
         */
		calendarHelper.setOnDateChangedListener((widget, date, selected) -> {
			// Only selection events load a day; the deselection done in showSelectedDay and
			// resetToToday is ignored here.
			if (selected) {
				date.getDate().toString();
				DaltavikDateTime selectedDate = DaltavikDateTime.fromCalendarDay(date);
				getPresenter().loadDay(selectedDate);
			}
		});

		calendarView.addOnMonthChangedListener((widget, date) -> {
			DaltavikDateTime monthStart = DaltavikDateTime.fromCalendarDay(date);
			DaltavikDateTime monthEnd;

			// In week mode the range runs seven days from the first shown day, so a week starting
			// on the 3rd asks for the 3rd to the 10th; otherwise it ends at the month end from
			// getMonthEndDate.
			if (calendarView.getCalendarMode() == CalendarMode.WEEKS) {
				monthEnd = DateTimeUtils.plusDays(monthStart, 7);
			} else {
				monthEnd = DateTimeUtils.getMonthEndDate(monthStart);
			}

			calendarView.getCalendarMode().name();
			monthStart.toString();
			monthEnd.toString();

			getPresenter().loadMonth(monthStart, monthEnd);
		});

		// settle recycler view
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		recyclerView.setAdapter(adapter);

		swipeRefresh.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
		// A swipe starts the refresh spinner before reload runs, which is how showLoading and
		// hideLoading tell a pull-to-refresh from other loads.
		swipeRefresh.setOnRefreshListener(() -> getPresenter().reload());
	}

	@Override
	public void showLoading() {
		// During a pull-to-refresh the swipe spinner is already showing, so the progress view is
		// not shown on top of it.
		if (isVisible() && !swipeRefresh.isRefreshing()) {
			progressView.show();
		}
	}

	@Override
	public void hideLoading() {
		if (isVisible()) {
			// Hides whichever indicator showLoading left active: the swipe spinner if it is
			// refreshing, otherwise the progress view.
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);
			} else {
				progressView.hide();
			}
		}
	}

	@Override
	public void showDayAppointments(BookSchedule schedule) {
		if (isVisible()) {
			// The adapter takes the schedule's slot list itself, and dayEnd becomes its
			// currentTime; notifyDataSetChanged then redraws every row.
			adapter.items = schedule.slots;
			adapter.currentTime = schedule.dayEnd;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void scrollToPosition(int position) {
		if (isVisible()) {
			recyclerView.scrollToPosition(position);
		}
	}

	@Override
	public void showMonthMarkers(List<CalendarMarker> markers) {
		if (isVisible()) {
			// Turns the markers into day decorators, using a green and a gray color and the event
			// radius and padding dimensions.
			List<DayViewDecorator> monthDecorators = EventDecorator.from(ContextCompat.getColor(getContext(), R.color.green),
					ContextCompat.getColor(getContext(), R.color.frz_gray),
					getContext().getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_radius),
					getContext().getResources().getDimensionPixelSize(R.dimen.calendar_event_decoration_padding),
					markers);

			// Clearing first keeps the previous range's marker decorators from piling up; the base
			// decorators are then restored before the new markers are added.
			calendarHelper.clearDecorators();
			calendarHelper.addDecorators(CalendarDecoratorsFactory.getBookCalendarDecorators(getContext()));
			calendarHelper.addDecorators(monthDecorators);
		}
	}

	@Override
	public void showPendingAppointments() {
		// When toolbarContainer is null both pending methods do nothing; otherwise both put the
		// badge back, and only this one also calls showToolbarPriceBadge.
		if (toolbarContainer != null) {
			toolbarContainer.removeAllViews();
			toolbarContainer.addView(priceBadge);
			UiHelper.showToolbarPriceBadge(priceBadge);
		}
	}

	@Override
	public void hidePendingAppointments() {
		if (toolbarContainer != null) {
			toolbarContainer.removeAllViews();
			toolbarContainer.addView(priceBadge);
		}
	}

	@Override
	public void showSelectedDay(DaltavikDateTime dateTime) {
		// The old day is deselected first so a single day stays selected, and setCurrentDate pages
		// the calendar to the new day before it is selected.
		CalendarDay selected = calendarView.getCalendarView().getSelectedDate();
		calendarView.getCalendarView().setDateSelected(selected, false);
        CalendarDay toSelect = DateTimeUtils.getCalendarDay(dateTime);
        calendarView.getCalendarView().setCurrentDate(toSelect);
		calendarView.getCalendarView().setDateSelected(toSelect, true);

		// loadDay is called directly here rather than through the date listener.
		getPresenter().loadDay(dateTime);
	}

	@Override
	public DaltavikDateTime getSelectedDate2() {
		return DaltavikDateTime.fromCalendarDay(calendarView.getCalendarView().getSelectedDate());
	}

	/**
	 * Works like showSelectedDay with the current time, except that setCurrentDate is called with
	 * its animate flag set to true.
	 */
	public void resetToToday() {
		CalendarDay selected = calendarView.getCalendarView().getSelectedDate();
		DaltavikDateTime now = DaltavikDateTime.now();
		calendarView.getCalendarView().setDateSelected(selected, false);
		CalendarDay toSelect = DateTimeUtils.getCalendarDay(now);
		calendarView.getCalendarView().setCurrentDate(toSelect, true);
		calendarView.getCalendarView().setDateSelected(toSelect, true);
		getPresenter().loadDay(now);
	}

	/**
	 * Opens the appointment's details, using the clicked slot's appointment id and its client's id
	 * as professionalId, under the key appointment_data with a fade-in transition; the slot must
	 * carry an appointment.
	 */
	public void onItemClick(AppointmentBookSlot item, int position) {
		BookAppointment appointment = item.appointment;
		Activity context = getActivity();
		AppointmentParcel appointmentData = new AppointmentParcel();
		appointmentData.appointmentId = appointment.getAppointmentId();
		appointmentData.professionalId = appointment.getClient().getClientId();
		Intent intent = new Intent(context, AppointmentDetailsActivity.class);
		intent.putExtra("appointment_data", appointmentData);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.fade_in, 0);
	}

	@Override
	public void showError() {
		if (isVisible()) {
			UiHelper.showSomethingWrong(contentView);
		}
	}

	@Override
	public void showNoNetwork() {
		if (isVisible()) {
			UiHelper.showNoInternet(contentView);
		}
	}

	@Override
	public void showNewAppointment(long salonId, long artistId, ProfessionalClient professional) {
		Activity context = getActivity();
		app.booking.appointment.AppointmentParcel appointmentData = new app.booking.appointment.AppointmentParcel();
		appointmentData.serviceId = salonId;
		appointmentData.locationId = artistId;
		appointmentData.professional = professional;
		Intent intent = new Intent(context, ProfessionalBookActivity.class);
		intent.putExtra("appointment_data", appointmentData);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	public void showBookingMode() {
		ClientSelectionActivity.launchFromFragment(this);
	}


	@Override
	public void showUnseenCount(int number) {
		if (isVisible()) {
			if (number > 0) {
				// The size and bold spans cover as many leading characters as the count has
				// digits, so 12 styles characters 0 to 2; this styles the count only when the
				// formatted hint starts with it.
				SpannableString ss = new SpannableString(getString(R.string.portianka_new_appointments_hint, number));
				ss.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_title)), 0, String.valueOf(number).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(number).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				newAppointmentsHint.setText(ss);
				newAppointmentsHint.setVisibility(View.VISIBLE);
			} else {
				// A count of zero or less hides the hint.
				newAppointmentsHint.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showCancelled() {
		newAppointmentsHint.setVisibility(View.GONE);
	}

	public void openProfAppointments() {
		ProfAppointmentsActivity.start(getActivity());
	}

	public void openUnseenAppointments() {
		// Started from the fragment itself, while openProfAppointments starts from the host
		// activity.
		UnseenAppointmentsActivity.start(this);
	}

	@Override
	public void openBlockDialog(long appointmentId, ServiceBookSlot slot) {
		// Fills ArtistData from the appointment id and the slot's start and end millis, then
		// starts BlockTimeActivity for a result with request code 8000.
		ArtistData data = new ArtistData();
		data.appointmentId = appointmentId;
		data.artistId = slot.startMillis;
		data.startTime = slot.endMillis;
		Activity context = getActivity();
		Intent intent = new Intent(context, BlockTimeActivity.class);
		intent.putExtra("block_time_data", data);
		// Starting from the fragment routes the result to this fragment's onActivityResult, which
		// hands it to the presenter.
		startActivityForResult(intent, 8000);
		context.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every request code is forwarded unchanged, so the presenter decides which results it
		// handles.
		getPresenter().handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called from onResume, the calendar listeners and pull-to-refresh, so subclasses must return
	 * a presenter by the time the view is created.
	 */
	public abstract CalendarPresenter getPresenter();
}
