package app.mapper;

import com.daltavik.core.entities.Schedule;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.SalonListing;
import app.mapper2.ListMapper;

/**
 * Turns one Schedule into a SalonListing row for a single day of the week.
 */
public class ScheduleMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        Schedule schedule = (Schedule) object;
        SalonListing salonListing = new SalonListing();

        salonListing.location = schedule.getAddress();
        salonListing.rating = schedule.getDayIndex();
        salonListing.open = schedule.isDayOff();
        salonListing.openedAt = schedule.getFromTime();
        salonListing.closedAt = schedule.getToTime();

        salonListing.name = DateTimeUtils.getDayNameByIndex(schedule.getDayIndex());
        // price holds the day's range as two formatted times joined by " - ".
        salonListing.phone = String.format("%s - %s", DateTimeUtils.formatMinutesToTime(schedule.getFromTime()), DateTimeUtils.formatMinutesToTime(schedule.getToTime()));
        return salonListing;
    }
}
