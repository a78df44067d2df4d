/*
 * Builds the CourseDetail view model for a course's detail screen from EducationDetails. Each
 * image is wrapped in a PhotoItem with a medium-size URL, and the schedule entities are passed
 * through unmapped.
 */
package education.mapping;

import com.daltavik.core.entities.education.EducationDetails;
import com.daltavik.core.entities.education.EducationImage;
import com.daltavik.core.utils.UrlUtils;

import app.education.classitem.presenter.PhotoItem;
import app.education.coursedetail.CourseDetail;
import app.mapper2.ListMapper;

import java.util.ArrayList;
import java.util.List;

public class DetailsToViewModelMapper extends ListMapper<EducationDetails, CourseDetail> {
    @Override
    public CourseDetail map(EducationDetails d) {
        CourseDetail c = new CourseDetail();

        c.title = d.getTitle();
        c.subtitle = d.getDescription();
        c.address = d.getAddress().getAddress();
        c.zip = d.getAddress().getZip();
        c.city = d.getAddress().getCity();
        c.state = d.getAddress().getState();

        // startDate and price are copied as delivered, with no formatting or unit change.
        c.startDate = d.getClassesStartTimestamp();
        c.price = d.getTicketPrice();

        List<EducationImage> images = d.getImages();
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (EducationImage image : images) {
            String url = UrlUtils.buildMediumImageUrl(image.getUrl());
            PhotoItem photo = new PhotoItem(image.getId(), url);
            photos.add(photo);
        }
        c.photos = photos;

        c.schedules = d.getSchedule();

        // ticketCount takes the class size, while capacity below takes the remaining tickets.
        c.ticketCount = d.getClassSize();

        d.getTicketsAvailable();
        c.capacity = d.getRemainingTickets();

        c.instructors = d.getInstructors();
        c.description = d.getClassNotes();
        // Only the first colour is used, and an empty colour list makes get(0) throw
        // IndexOutOfBoundsException.
        c.color = d.getColor().get(0);

        return c;
    }
}
