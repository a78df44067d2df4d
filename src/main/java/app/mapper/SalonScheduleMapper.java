/*
 * Turns one Schedule into a SalonListing that also carries the whole salon address list given to
 * the constructor, assigned by reference on every call. The day name, the opening and closing
 * values and a formatted time range come from the schedule. The address text is fully formatted
 * for on-location addresses and otherwise reduced to the street.
 */
package app.mapper;

import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.SalonListing;
import app.format.SalonAddressFormatter;
import app.mapper2.ListMapper;

import java.util.List;

public class SalonScheduleMapper extends ListMapper {
    public SalonAddressFormatter addressFormatter = new SalonAddressFormatter();
    public List<SalonAddress> salonAddressList;

    public SalonScheduleMapper(List<SalonAddress> salonAddressList) {
        this.salonAddressList = salonAddressList;
    }

    @Override
    public Object map(Object object) {
        Schedule schedule = (Schedule) object;
        SalonAddress salonAddress = schedule.getAddress();

        SalonListing salonListing = new SalonListing();
        salonListing.branches = salonAddressList;
        salonListing.location = salonAddress;
        salonListing.dayIndex = schedule.getDayIndex();
        salonListing.dayOff = schedule.isDayOff();
        salonListing.openedAt = schedule.getFromTime();
        salonListing.closedAt = schedule.getToTime();

        salonListing.name = DateTimeUtils.getDayNameByIndex(schedule.getDayIndex());
        // For a salon address only getStreet is used, so a street of "12 Main St" becomes the
        // whole address text.
        salonListing.addressText = salonAddress.isOnLocation() ? addressFormatter.format(salonAddress) : salonAddress.getStreet();
        // This reads openedAt and closedAt, so it must stay after the lines that assign them.
        salonListing.timeRange = String.format("%s - %s", DateTimeUtils.formatMinutesToTime(salonListing.openedAt), DateTimeUtils.formatMinutesToTime(salonListing.closedAt));
        return salonListing;
    }
}
