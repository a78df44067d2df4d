/*
 * Loads availability from the timeline source using the booking query held in the query field, and
 * maps the results into UI models. getAvailableDates converts each date from seconds to
 * milliseconds and keeps its flag. getTimeline builds one TimeSlot per timeline entry, marking
 * free, highlighted and selected slots, and then sets the state flags.
 */
package app.booking.slots;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.time.AvailableDate;
import com.daltavik.core.entities.time.TimelineData;
import com.daltavik.core.utils.DateTimeUtils;

import app.data.repository.TimelineRepository;
import app.ui.model.booking.ScheduleState;
import app.ui.expandable.time.TimeSlot;
import app.booking.model.DayAvailability;
import app.calendar.ui.TimeRange;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AvailabilityRepositoryImpl implements AvailabilityRepository {

  public TimelineRepository api;
  /**
   * Supplies the start, duration, buffer, step, selected time and selected ranges; its fields are
   * read when each request is built and when each timeline is mapped.
   */
  public app.calendar.ui.DayAvailability query;

  public AvailabilityRepositoryImpl(TimelineRepository api, app.calendar.ui.DayAvailability query) {
    this.api = api;
    this.query = query;
  }

  @Override
  public Observable<List<DayAvailability>> getAvailableDates(DaltavikDateTime fromDate,
      DaltavikDateTime toDate) {
    // The step is sent as a string and the other query values as they are.
    return api.getSecuredAvailableDates(query.startMillis, query.durationMillis, query.bufferMillis,
        String.valueOf(query.stepMillis), fromDate, toDate)
        .map(this::toAvailableDates);
  }

  @Override
  public Observable<ScheduleState> getTimeline(int artistId) {
    return api.getTimeline(query.stepMillis, artistId)
        .map(this::toTimeline);
  }

  public final List<DayAvailability> toAvailableDates(List<AvailableDate> dates) {
    List<DayAvailability> availableList = new ArrayList<>();
    for (AvailableDate date : dates) {
      availableList.add(new DayAvailability(TimeUnit.SECONDS.toMillis(date.getDate()),
          date.isAvailable()));
    }

    return availableList;
  }

  public final ScheduleState toTimeline(TimelineData timelineData) {
    ScheduleState timeline = new ScheduleState();
    List<TimeSlot> slots = new ArrayList<>();
    Set<Map.Entry<String, Integer>> slotEntries = timelineData.getTimeline().entrySet();
    for (Map.Entry<String, Integer> slotEntry : slotEntries) {
      // Keys are start times in seconds; a non-numeric key throws NumberFormatException and fails
      // the stream.
      long slotStart = Long.parseLong(slotEntry.getKey());
      Integer value = slotEntry.getValue();
      // Only the value 1 means free; 0 or any other number counts as unavailable.
      boolean available = value == 0x1;
      // Seconds become minutes for the label, e.g. 5400 seconds gives 90 minutes, formatted in the
      // timeline's timezone.
      String timeString = DateTimeUtils.formatMinutesToTime(TimeUnit.SECONDS.toMinutes(slotStart),
          timelineData.getTimezone());
      TimeSlot slot = new TimeSlot(slotStart, timeString, timelineData.getTimezone(),
          available);
      // A slot is highlighted only when it exactly matches the selected start in seconds.
      slot.highlighted = query.selectedTimeSeconds == slotStart;
      // Null selected ranges count as none, so no slot gets selected.
      List<TimeRange> selectedSlots = query.slots != null ? query.slots
          : new ArrayList<>();
      // A slot is selected when it starts inside any of the selected ranges
      for (TimeRange selectedSlot : selectedSlots) {
        long epochStart = slotStart - selectedSlot.startMillis;
        if (epochStart >= 0 && epochStart < selectedSlot.endMillis) {
          slot.selected = true;
        }
      }

      slots.add(slot);
    }

    timeline.hasError = query.durationMillis == timelineData.getAddressId();
    // The presenter shows the day off for hasSlots and the slots only when loading holds: some
    // slot of the day is free.
    timeline.hasSlots = timelineData.isDayOff();
    // True when at least one entry has the value 1.
    timeline.loading = timelineData.getTimeline().containsValue(1);
    timeline.slots = slots;

    return timeline;
  }
}
