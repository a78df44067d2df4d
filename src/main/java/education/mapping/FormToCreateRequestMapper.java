/*
 * Builds the CreateClassRequest used for both creating and modifying a course. It reads the same
 * form fields that CourseToFormMapper fills, in the same roles. Numeric text is parsed with
 * Integer.parseInt, so a blank or non-numeric class size, ticket count or price makes map throw
 * NumberFormatException. Inside the repository's chain that exception reaches subscribers as
 * onError.
 */
package education.mapping;

import com.daltavik.core.data.network.requests.education.AddressRequest;
import com.daltavik.core.data.network.requests.education.CreateClassRequest;
import com.daltavik.core.data.network.requests.education.ScheduleRequest;
import com.daltavik.core.utils.DateTimeUtils;

import app.education.classitem.presenter.ClassFormData;
import app.education.classitem.presenter.ScheduleSlot;
import app.mapper2.ListMapper;

import java.util.ArrayList;
import java.util.List;

public class FormToCreateRequestMapper extends ListMapper<ClassFormData, CreateClassRequest> {
    @Override
    public CreateClassRequest map(ClassFormData d) {

        CreateClassRequest request = new CreateClassRequest();

        request.setTitle(d.title);

        request.setDescription(d.subtitle);

        AddressRequest address = new AddressRequest(
                d.description, d.address, d.city,
                d.timeZone, d.latitude, d.longitude,
                d.region, d.postalCode
        );
        request.setAddress(address);

        String addressNotes = d.country;
        // A null country value is sent as an empty string rather than null.
        if (addressNotes == null) {
            addressNotes = "";
        }
        request.setAddressNotes(addressNotes);

        List<ScheduleSlot> scheduleItems = d.schedules;
        List<ScheduleRequest> slots = new ArrayList<>();
        // Each slot's day is formatted by DateTimeUtils, and its start and end labels are sent as
        // they are. A null schedules list throws NullPointerException here.
        for (ScheduleSlot s : scheduleItems) {
            ScheduleRequest slot = new ScheduleRequest(
                    DateTimeUtils.getFormattedCalendarDay(s.day),
                    s.startLabel,
                    s.endLabel
            );
            slots.add(slot);
        }
        request.setSchedule(slots);

        request.setInstructors(d.instructors);
        request.setClassNotes(d.classNotes);
        request.setCourseType(d.website);
        request.setActivity(d.activityKey);
        request.setClassSize(Integer.parseInt(d.classSize));
        request.setTicketsAvailable(Integer.parseInt(d.twitter));
        // The entered whole amount is multiplied by 100, so 25 becomes 2500. A decimal such as
        // 25.50 fails parseInt. A value above 21474836 overflows int and wraps to a negative
        // number.
        request.setTicketPrice(Integer.parseInt(d.ticketPrice) * 100);
        request.setTicketPriceCurrency("USD");

        // The repository sets photoIds just before calling this mapper, after all photos are
        // handled.
        request.setImages(d.photoIds);

        return request;
    }
}
