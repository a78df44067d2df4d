package app.data.repository;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.time.AvailableDate;
import com.daltavik.core.entities.time.TimelineData;

import f.a.l_2;

import java.util.List;

//    Timeline Repository

public interface TimelineRepository {

    /**
     * Public and secured variants take identical parameters and return the same types. The pair
     * must change together.
     */
    l_2<TimelineData> getTimeline(
            long salonId,
            int appointments);

    l_2<List<AvailableDate>> getAvailableDates(
            long artistId,
            long salonId,
            long serviceId,
            String version,
            DaltavikDateTime from,
            DaltavikDateTime to);

    l_2<TimelineData> getSecuredTimeline(
            long salonId,
            int appointments);

    l_2<List<AvailableDate>> getSecuredAvailableDates(
            long artistId,
            long salonId,
            long serviceId,
            String version,
            DaltavikDateTime from,
            DaltavikDateTime to);

}
