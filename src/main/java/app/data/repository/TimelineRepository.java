/*
 * Timeline and available-date queries come in two forms with identical parameters: a plain pair
 * and a secured pair. Available dates span the from-to range for one artist, salon and service,
 * with a version string passed along.
 */
package app.data.repository;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.time.AvailableDate;
import com.daltavik.core.entities.time.TimelineData;

import io.reactivex.Observable;

import java.util.List;

//    Timeline Repository

public interface TimelineRepository {

    Observable<TimelineData> getTimeline(
            long salonId,
            int appointments);

    Observable<List<AvailableDate>> getAvailableDates(
            long artistId,
            long salonId,
            long serviceId,
            String version,
            DaltavikDateTime from,
            DaltavikDateTime to);

    Observable<TimelineData> getSecuredTimeline(
            long salonId,
            int appointments);

    Observable<List<AvailableDate>> getSecuredAvailableDates(
            long artistId,
            long salonId,
            long serviceId,
            String version,
            DaltavikDateTime from,
            DaltavikDateTime to);

}
