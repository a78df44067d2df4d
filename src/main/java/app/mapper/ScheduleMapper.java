/*
 * Turns a Schedule into a SalonListing with its address, day index and day name, day-off flag,
 * opening and closing values and a formatted range. It leaves the branch list and address text
 * unset.
 */
package app.mapper;

import com.daltavik.core.entities.Schedule;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.SalonListing;
import app.mapper2.ListMapper;

public class ScheduleMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        Schedule schedule = (Schedule) object;
        SalonListing salonListing = new SalonListing();

        salonListing.location = schedule.getAddress();
        salonListing.dayIndex = schedule.getDayIndex();
        salonListing.dayOff = schedule.isDayOff();
        // openedAt and closedAt keep the raw values from the schedule, and only timeRange holds
        // formatted text.
        salonListing.openedAt = schedule.getFromTime();
        salonListing.closedAt = schedule.getToTime();

        salonListing.name = DateTimeUtils.getDayNameByIndex(schedule.getDayIndex());
        // timeRange holds the day's range as two formatted times joined by " - ".
        salonListing.timeRange = String.format("%s - %s", DateTimeUtils.formatMinutesToTime(schedule.getFromTime()), DateTimeUtils.formatMinutesToTime(schedule.getToTime()));
        return salonListing;
    }
}
