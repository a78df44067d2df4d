package app.booking.slots;

import com.daltavik.core.entities.DaltavikDateTime;

import app.ui.model.booking.ScheduleState;
import app.booking.model.DayAvailability;

import f.a.l_2;

import java.util.List;

/**
 * Supplies bookable days over a date range and the slot timeline for one artist.
 */
public interface AvailabilityRepository {

  l_2<List<DayAvailability>> getAvailableDates(DaltavikDateTime fromDate,
      DaltavikDateTime toDate);

  l_2<ScheduleState> getTimeline(int artistId);
}
