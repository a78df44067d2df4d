/*
 * Declares the calendar presenter's operations for a CalendarView: loading a month's markers or
 * one day's slots, reloading and refreshing, handling results from started activities, and
 * booking, blocking or unblocking slots.
 */
package app.calendar.appointments;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;

import app.professional.book.model.EmptyBookSlot;
import app.professional.book.model.ServiceBookSlot;

public interface CalendarPresenter<T extends CalendarView> extends DaltavikPresentationContract.DaltavikPresenter<T> {
    void loadMonth(DaltavikDateTime from, DaltavikDateTime to);

    void reload();

    void refresh();

    void loadDay(DaltavikDateTime date);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void book(EmptyBookSlot slot);

    void block(EmptyBookSlot slot);

    void unblock(ServiceBookSlot slot);
}
