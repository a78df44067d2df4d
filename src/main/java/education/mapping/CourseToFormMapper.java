/*
 * Converts an EducationCourse from the server into ClassFormData for editing an existing class.
 * The form fields are not filled by matching names. The address text goes into description, suite
 * into address, zip into city, city into region and state into postalCode. Address notes go into
 * country, the course type key into website and tickets available into twitter.
 * FormToCreateRequestMapper reads these same fields back when building the request, so a change to
 * the field assignments must be made in both mappers.
 */
package education.mapping;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationImage;
import com.daltavik.core.entities.education.EducationSchedule;
import com.daltavik.core.utils.UrlUtils;

import app.education.classitem.presenter.ClassFormData;
import app.education.classitem.presenter.PhotoItem;
import app.education.classitem.presenter.ScheduleSlot;
import app.mapper2.ListMapper;

import java.util.ArrayList;
import java.util.List;

public class CourseToFormMapper extends ListMapper<EducationCourse, ClassFormData> {
    @Override
    public ClassFormData map(EducationCourse course) {

        ClassFormData details = new ClassFormData();

        details.title = course.getTitle();
        details.subtitle = course.getDescription();

        details.description = course.getAddress().getAddress();
        details.address = course.getAddress().getSuite();
        details.city = course.getAddress().getZip();
        details.region = course.getAddress().getCity();
        details.postalCode = course.getAddress().getState();

        List<EducationSchedule> scheduleItems = course.getSchedule();
        // ScheduleMapper turns each schedule entry into a slot whose labels hold the raw
        // timestamps.
        List<ScheduleSlot> slots = new ScheduleMapper().mapList(scheduleItems);
        details.schedules = slots;

        details.country = course.getAddressNotes();
        details.instructors = course.getInstructors();
        details.classNotes = course.getClassNotes();
        details.website = course.getCourseTypeKey();
        details.activityKey = course.getActivityKey();
        // Numbers become strings for text inputs, and FormToCreateRequestMapper later parses them
        // with Integer.parseInt.
        details.classSize = String.valueOf(course.getClassSize());
        details.twitter = String.valueOf(course.getTicketsAvailable());
        // The price is divided by 100 here and multiplied by 100 when the request is built.
        details.ticketPrice = String.valueOf(course.getTicketPrice() / 100L);

        List<EducationImage> images = course.getImages();
        ArrayList<PhotoItem> photos = new ArrayList<>();
        // Each image becomes a PhotoItem with its server id and a medium-size URL. A non-zero id
        // makes addImageOrId in the repository keep it rather than upload it again.
        for (EducationImage image : images) {
            String url = UrlUtils.buildMediumImageUrl(image.getUrl());
            PhotoItem photo = new PhotoItem(image.getId(), url);
            photos.add(photo);
        }
        details.photos = photos;

        details.longitude = course.getAddress().getLon();
        details.latitude = course.getAddress().getLat();
        details.timeZone = course.getAddress().getTimezone();

        return details;
    }
}
