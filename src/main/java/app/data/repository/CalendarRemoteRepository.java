/*
 * Serves calendar data from the secured remote API: calendar markers over a date range, booking
 * data for a date and service, and unseen appointments. Each method converts its DaltavikDateTime
 * arguments to seconds and unwraps the response object where there is one. Each also adds
 * subscribeOn with the injected scheduler, so the network call starts on that scheduler only when
 * subscribed.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.BookDataResponse;
import com.daltavik.core.data.network.responses.CalendarMarkersResponse;
import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.book.BookData;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class CalendarRemoteRepository implements CalendarRepository {
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public CalendarRemoteRepository(SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<CalendarMarker>> getCalendarMarkers(DaltavikDateTime dateFrom,
            DaltavikDateTime dateTo) {
        // Both range bounds go to the API as seconds, and only the markers list is taken from the
        // wrapper response.
        return securedApi.getCalendarMarkers(dateFrom.toSeconds(), dateTo.toSeconds())
                .map(CalendarMarkersResponse::getMarkers)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<BookData> getBookData(DaltavikDateTime dateTime, long serviceId) {
        return securedApi.getBookData(dateTime.toSeconds(), serviceId)
                .map(BookDataResponse::getBookData)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<UnseenAppointment>> getUnseenAppointments() {
        return securedApi.getUnseenAppointments()
                .subscribeOn(scheduler);
    }
}
