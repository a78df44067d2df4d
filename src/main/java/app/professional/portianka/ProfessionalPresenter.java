/*
 * Implements CalendarPresenter by forwarding every call to a CalendarPresenterImpl built in the
 * constructor. refresh also loads today, and block first records the slot as the delegate's
 * pending slot. Lifecycle calls reach both the base presenter and the delegate.
 */
package app.professional.portianka;

import android.content.Intent;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.core.ClientProfilePresenter;
import app.booking.slots.ScheduleRepository;
import app.calendar.appointments.CalendarPresenter;
import app.calendar.appointments.CalendarPresenterImpl;
import app.calendar.appointments.CalendarView;
import app.professional.book.model.EmptyBookSlot;
import app.professional.book.model.ServiceBookSlot;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class ProfessionalPresenter extends BasePresenter implements CalendarPresenter {

    /**
     * Typed to CalendarView, which is why attachView narrows its argument to that type.
     */
    public CalendarPresenterImpl<CalendarView> delegate;

    public ProfessionalPresenter(final ScheduleRepository service,
                                 final Bus eventBus,
                                 final ClientProfilePresenter profilePresenter,
                                 final NetworkConnectionWrapper connectionWrapper,
                                 final Scheduler scheduler) {
        // All five dependencies go straight to the delegate; this class keeps no reference to
        // them.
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
        // Besides the delegate's refresh, always loads the day for DaltavikDateTime.now(), not the
        // date selected in the calendar.
        delegate.refresh();
        delegate.loadDay(DaltavikDateTime.now());
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // Throws ClassCastException for a view that does not implement CalendarView; the base
        // presenter gets the view first, then the delegate attaches and registers it.
        CalendarView calendarView = (CalendarView) view;
        super.attachView(calendarView);
        delegate.attachAndRegister(calendarView);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void detachView() {
        // Base first, then delegate, matching the order in attachView.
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
        // Set before block runs so the delegate already holds the slot during that call; book does
        // not set it.
        delegate.pendingSlot = slot;
        delegate.block(slot);
    }
}
