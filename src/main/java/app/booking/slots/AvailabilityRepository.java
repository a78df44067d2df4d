/*
 * Contract for availability lookups: per-day availability over a date range, and the slot timeline
 * of one artist as a ScheduleState.
 */
package app.booking.slots;

import com.daltavik.core.entities.DaltavikDateTime;

import app.ui.model.booking.ScheduleState;
import app.booking.model.DayAvailability;

import io.reactivex.Observable;

import java.util.List;

public interface AvailabilityRepository {

  Observable<List<DayAvailability>> getAvailableDates(DaltavikDateTime fromDate,
      DaltavikDateTime toDate);

  Observable<ScheduleState> getTimeline(int artistId);
}
