/*
 * Booking-calendar fragment for a salon, where the schedule shown depends on an artist picked from
 * a drop-down. inject builds the presenter, and onCreateView fills the base class's view fields
 * plus the artist selector. onActivityCreated wires the artist adapter and starts the presenter.
 * When the presenter reports the artist list through showArtists, the first artist is selected.
 * Choosing an artist, by default or by click, tells the presenter first and then loads the day
 * selected in the calendar.
 */
package app.salon.portianka;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.common.SnappingLinearLayoutManager;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.daltavik.R;

import app.data.repository.SalonTimeRepository;
import app.data.repository.ArtistListSource;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.core.ArtistRepositoryFactory;
import app.di.core.TimeSelectionHelper;
import app.di.core.SalonPresenterFactory;
import app.calendar.appointments.BookingCalendarFragment;
import app.calendar.appointments.CalendarPresenter;

import javax.inject.Provider;

import java.util.List;

public class SalonPortiankaFragment extends BookingCalendarFragment implements SalonView {

    /**
     * Null until inject runs; getPresenter returns it as the base class's CalendarPresenter.
     */
    public SalonPresenterContract presenter;

    public SalonArtistAdapter artistsAdapter;
    public DaltavikDropDownView artistSelector;

    @Override
    public void showArtists(final List<Artist> artists) {
        // The list is taken as is; the adapter shows it after notifyDataSetChanged.
        artistsAdapter.artists = artists;
        artistsAdapter.notifyDataSetChanged();

        // Assumes at least one artist; SalonPresenter.refresh calls showArtists only with a
        // non-empty list, so index 0 exists there.
        artistSelector.selectItem(0);
        presenter.onArtistSelected(artistsAdapter.getArtist(0));
        // Reloads the date the calendar currently has selected, so switching artists keeps the
        // chosen day.
        presenter.loadDay(DaltavikDateTime.fromCalendarDay(calendarView.getCalendarView().getSelectedDate()));
    }

    @Override
    public void inject(final FeatureScopeMarker component) {
        // Builds the presenter from the component's providers
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // Here the repository comes from ArtistRepositoryFactory, built over the artist list
        // source and the salon time repository.
        TimeSelectionHelper module = new TimeSelectionHelper();
        Provider<ArtistListSource> artistListSourceProvider = appComponent.artistListSourceProvider;
        Provider<SalonTimeRepository> salonTimeRepositoryProvider = appComponent.salonTimeRepositoryProvider;
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ArtistRepositoryFactory(module, artistListSourceProvider, salonTimeRepositoryProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        Provider profilePresenterProvider = appComponent.profilePresenterProvider;
        AppComponentImpl.ConnectionWrapperProvider connectionWrapperProvider = appComponent.connectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (SalonPresenterContract) dagger.internal.DoubleCheck.provider(new SalonPresenterFactory(module, repositoryProvider, eventBusProvider, profilePresenterProvider, connectionWrapperProvider, schedulerProvider)).get();
    }

    /**
     * Receives positions the view holder has already checked against NO_POSITION.
     */
    public void onArtistItemClicked(int position) {
        artistSelector.selectItem(position);
        // The artist goes to the presenter before loadDay so the day is requested for the newly
        // chosen artist.
        presenter.onArtistSelected(artistsAdapter.artists.get(position));
        presenter.loadDay(DaltavikDateTime.fromCalendarDay(calendarView.getCalendarView().getSelectedDate()));
    }

    @Override
    public CalendarPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, before refresh, because showArtists writes into this adapter.
        artistsAdapter = new SalonArtistAdapter(this::onArtistItemClicked);
        recyclerView.setLayoutManager(new SnappingLinearLayoutManager(getContext()));
        artistSelector.setAdapter(artistsAdapter);
        artistSelector.addItemsDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        artistSelector.setVisibility(View.VISIBLE);
        // Attached before refresh so showArtists can reach this fragment; SalonPresenter skips
        // results while no view is attached.
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salon_portianka, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        contentView = view.findViewById(R.id.content);
        newAppointmentsHint = view.findViewById(R.id.tv_new_appointments);
        toolbarContainer = view.findViewById(R.id.appointments_label_container);
        priceBadge = view.findViewById(R.id.tv_appointments);
        calendarView = view.findViewById(R.id.book_calendar);
        recyclerView = view.findViewById(R.id.portianka);
        swipeRefresh = view.findViewById(R.id.layout_refresh);
        progressView = view.findViewById(R.id.progress_view);
        // Found here so onActivityCreated can attach the adapter and decoration to it.
        artistSelector = view.findViewById(R.id.book_artist_selector);
        view.findViewById(R.id.tv_today).setOnClickListener((v) -> resetToToday());
        view.findViewById(R.id.tv_appointments).setOnClickListener((v) -> openProfAppointments());
        view.findViewById(R.id.tv_new_appointments).setOnClickListener((v) -> openUnseenAppointments());
        return view;
    }
}
