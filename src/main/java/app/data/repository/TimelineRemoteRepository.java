/*
 * Wraps secured-API timeline and availability calls, each subscribed on the injected scheduler.
 * The professional timeline takes a page number; the client timeline takes a professional id plus
 * the DateTimeUtils.MIN_DURATION_SECOND constant. Both pass the local time-zone offset through
 * unchanged. The two availability methods share one endpoint, convert their DaltavikDateTime range
 * to seconds and unwrap the dates list from the response.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AvailableDateResponse;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.time.AvailableDate;
import com.daltavik.core.entities.time.TimelineData;
import com.daltavik.core.utils.DateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class TimelineRemoteRepository implements TimelineRepository {
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public TimelineRemoteRepository(SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<TimelineData> getTimeline(long page, int localTimeZoneOffset) {
        return securedApi.getProfessionalTimeline(page, localTimeZoneOffset)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<AvailableDate>> getAvailableDates(long professionalId, long salonId,
            long serviceId, String freeDays, DaltavikDateTime availableFrom, DaltavikDateTime availableTo) {

        // Passes serviceId in the third slot and 0 as the final argument; getSecuredAvailableDates
        // calls the same endpoint with appointmentId and 1.
        return securedApi.getAvailableTimeMarkers(professionalId, salonId, serviceId, freeDays,
                availableFrom.toSeconds(), availableTo.toSeconds(), 0)
                .map(AvailableDateResponse::getAvailableDates)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<TimelineData> getSecuredTimeline(long professionalId, int localTimeZoneOffset) {
        // The timeline is returned as the API gives it; only the subscription thread changes.
        return securedApi.getClientTimeline(professionalId, localTimeZoneOffset, DateTimeUtils.MIN_DURATION_SECOND)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<AvailableDate>> getSecuredAvailableDates(long professionalId,
            long salonId, long appointmentId, String freeDays, DaltavikDateTime availableFrom,
            DaltavikDateTime availableTo) {

        return securedApi.getAvailableTimeMarkers(professionalId, salonId, appointmentId, freeDays,
                availableFrom.toSeconds(), availableTo.toSeconds(), 1)
                .map(AvailableDateResponse::getAvailableDates)
                .subscribeOn(scheduler);
    }
}
