/*
 * Salon calendar presenter that forwards the CalendarPresenter calls to a CalendarPresenterImpl
 * and adds artist handling on top. The same SalonArtistRepository is given to the delegate and
 * kept here, so the artist set through onArtistSelected is held by the repository the delegate was
 * built with. refresh also fetches the salon's artists and passes a non-empty list to the attached
 * SalonView.
 */
package app.salon.portianka;

import android.content.Intent;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.core.ClientProfilePresenter;
import app.booking.slots.SalonArtistRepository;
import app.calendar.appointments.CalendarPresenterImpl;
import app.professional.book.model.EmptyBookSlot;
import app.professional.book.model.ServiceBookSlot;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class SalonPresenter extends BasePresenter implements SalonPresenterContract {

    public CalendarPresenterImpl<SalonView> delegate;
    public SalonArtistRepository service;
    /**
     * Same scheduler the delegate gets; refresh observes the artist list on it.
     */
    public Scheduler scheduler;

    public SalonPresenter(final SalonArtistRepository service,
                          final Bus eventBus,
                          final ClientProfilePresenter profilePresenter,
                          final NetworkConnectionWrapper connectionWrapper,
                          final Scheduler scheduler) {
        this.service = service;
        this.scheduler = scheduler;
        delegate = new CalendarPresenterImpl<>(service, eventBus, profilePresenter, connectionWrapper, scheduler);
    }

    @Override
    public void unblock(final ServiceBookSlot bookSlot) {
        delegate.unblock(bookSlot);
    }

    @Override
    public void loadDay(final DaltavikDateTime dateTime) {
        delegate.loadDay(dateTime);
    }

    @Override
    public void refresh() {
        delegate.refresh();
        // The delegate's refresh runs first; the artist request is separate, and its results are
        // dropped if no view is attached when they arrive.
        service.getSalonArtists()
               .observeOn(scheduler)
               .subscribe(artists -> {
                          // An empty list is ignored, leaving the view unchanged; showArtists
                          // relies on this to read index 0.
                          if (getView() != null && !artists.isEmpty()) {
                              ((SalonView) getView()).showArtists(artists);
                          }
                      },
                  error -> {
                          // A failure of the artist request only calls showError on an attached
                          // view; nothing is retried.
                          if (getView() != null) {
                              ((SalonView) getView()).showError();
                          }
                      }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onArtistSelected(final Artist artist) {
        service.setArtist(artist);
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // Throws ClassCastException for a view that is not a SalonView; refresh later casts
        // getView() to SalonView.
        SalonView salonView = (SalonView) view;
        super.attachView(salonView);
        delegate.attachAndRegister(salonView);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void detachView() {
        super.detachView();
        delegate.detachView();
    }

    @Override
    public void loadMonth(DaltavikDateTime start, DaltavikDateTime end) {
        delegate.loadMonth(start, end);
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public void book(final EmptyBookSlot slot) {
        delegate.book(slot);
    }

    @Override
    public void block(final EmptyBookSlot slot) {
        // The slot is stored as the delegate's pending slot before block is called; book does not
        // do this.
        delegate.pendingSlot = slot;
        delegate.block(slot);
    }
}
