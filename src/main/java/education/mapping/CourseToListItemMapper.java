package education.mapping;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationImage;

import app.education.courselist.EducationCardItem;
import app.mapper2.ListMapper;

/**
 * Flattens an EducationCourse into an EducationCardItem for the course list, copying id, text,
 * address, start time, price, ticket counts and the purchased flag.
 */
public class CourseToListItemMapper extends ListMapper<EducationCourse, EducationCardItem> {
    @Override
    public EducationCardItem map(EducationCourse e) {
        EducationCardItem i = new EducationCardItem();

        i.id = e.getId();

        i.title = e.getTitle();
        i.description = e.getDescription();
        i.location = e.getAddress().getAddress();

        i.zip = e.getAddress().getZip();
        i.city = e.getAddress().getCity();

        i.startTimestamp = e.getClassesStartTimestamp();
        i.ticketPrice = e.getTicketPrice();
        // Takes the first image's raw URL without buildMediumImageUrl. An empty image list makes
        // get(0) throw IndexOutOfBoundsException, and the colour on the next lines is taken the
        // same way.
        i.imageUrl = e.getImages().get(0).getUrl();

        i.ticketsAvailable = e.getTicketsAvailable();
        i.ticketsSold = e.getTicketsSold();
        i.slotsQuantity = e.getClassSize();
        i.remainingTickets = e.getRemainingTickets();

        i.color = e.getColor().get(0);

        i.purchased = e.isPurchased();

        return i;
    }
}
