/*
 * Booking-calendar fragment for a professional's own schedule. inject builds a CalendarPresenter
 * by hand from the app component's providers. onCreateView inflates the layout and fills the base
 * class's view fields, and onActivityCreated sets up the list and starts the presenter. Android
 * calls onCreateView before onActivityCreated, so recyclerView is set before it is used. inject
 * must have run before onActivityCreated, since that method uses presenter.
 */
package app.professional.portianka;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.Daltavik.ui.common.SnappingLinearLayoutManager;
import com.daltavik.daltavik.R;

import app.data.repository.SalonTimeRepository;
import app.data.repository.CalendarRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.core.TimeSelectionModule;
import app.di.core.TimeSelectionServiceFactory;
import app.di.core.TimeSelectionViewModelFactory;
import app.calendar.appointments.BookingCalendarFragment;
import app.calendar.appointments.CalendarPresenter;

import javax.inject.Provider;

public class ProfessionalPortiankaFragment extends BookingCalendarFragment {

    /**
     * Null until inject runs; getPresenter hands this instance to the base class.
     */
    public CalendarPresenter presenter;

    @Override
    public void inject(final FeatureScopeMarker component) {
        // Builds the presenter from the component's providers
        AppComponentImpl appComponent = (AppComponentImpl) component;
        TimeSelectionModule module = new TimeSelectionModule();
        Provider<CalendarRepository> calendarRepositoryProvider = appComponent.calendarRepositoryProvider;
        Provider<SalonTimeRepository> salonTimeRepositoryProvider = appComponent.salonTimeRepositoryProvider;
        AppComponentImpl.SessionProvider sessionProvider = appComponent.sessionProvider;
        // DoubleCheck.provider memoizes, so the factory behind repositoryProvider creates its
        // object once however often the presenter factory asks for it.
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new TimeSelectionServiceFactory(module, calendarRepositoryProvider, salonTimeRepositoryProvider, sessionProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        Provider profilePresenterProvider = appComponent.profilePresenterProvider;
        AppComponentImpl.ConnectionWrapperProvider connectionWrapperProvider = appComponent.connectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // This outer DoubleCheck wrapper is asked only once, right here, so each inject call
        // yields a new presenter; the cast fails at runtime if the factory returns another type.
        presenter = (CalendarPresenter) dagger.internal.DoubleCheck.provider(new TimeSelectionViewModelFactory(module, repositoryProvider, eventBusProvider, profilePresenterProvider, connectionWrapperProvider, schedulerProvider)).get();
    }

    @Override
    public CalendarPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new SnappingLinearLayoutManager(getContext()));
        // The view is attached before refresh so that the presenter already has a view when
        // refresh starts.
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_portianka, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        contentView = view.findViewById(R.id.content);
        newAppointmentsHint = view.findViewById(R.id.tv_new_appointments);
        toolbarContainer = view.findViewById(R.id.appointments_label_container);
        priceBadge = view.findViewById(R.id.tv_appointments);
        calendarView = view.findViewById(R.id.book_calendar);
        recyclerView = view.findViewById(R.id.portianka);
        swipeRefresh = view.findViewById(R.id.layout_refresh);
        progressView = view.findViewById(R.id.progress_view);
        // The tv_appointments view is also priceBadge and tv_new_appointments is also
        // newAppointmentsHint, so these listeners sit on the same views those fields hold.
        view.findViewById(R.id.tv_today).setOnClickListener((v) -> resetToToday());
        view.findViewById(R.id.tv_appointments).setOnClickListener((v) -> openProfAppointments());
        view.findViewById(R.id.tv_new_appointments).setOnClickListener((v) -> openUnseenAppointments());
        return view;
    }
}
