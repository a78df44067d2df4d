package education.data;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationDetails;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.education.classitem.presenter.EducationDetails2;
import app.education.model.FilterSelection;
import app.education.courselist.FilterState;
import app.education.ticket.payment.OrderResult;

import f.a.l_2;

import java.util.List;

public interface EducationRepository {

    /**
     * All course filters
     * @return filter items for `type` and `activities`
     */
    l_2<FilterSelection> getEducationEnums();

    /**
     * Courses available for learning
     */
    l_2<List<EducationCourse>> getLearnCourses();

    /**
     * Courses of the teaching side, read through the secured API.
     */
    l_2<List<EducationCourse>> getTeachCourses();

    /**
     * Retrieves a class info by its id
     */
    l_2<EducationCourse> getTeachCourse(long courseId);

    /**
     * Places a ticket order with a card id and token; non-200 responses come back inside
     * OrderResult's error part.
     */
    l_2<OrderResult> submitLearnTicketOrder(String userPhone, String cardId, String stripeToken);

    /**
     * Fetches the order for a ticket count of a course; non-200 responses likewise end up in
     * OrderResult's error part.
     */
    l_2<OrderResult> getLearnTicketOrder(long courseId, long ticketsCount);

    /**
     * Get courses for authorized users
     */
    l_2<List<EducationCourse>> getSecuredCourses(FilterState filter);

    /**
     * Get course details by id
     */
    l_2<EducationDetails> getCourseDetails(long id);

    /**
     * Get courses for public users
     */
    l_2<List<EducationCourse>> getCourses(FilterState filter);

    /**
     * Create a course
     */
    l_2<ErrorViewModel> createCourse(EducationDetails2 details);

    /**
     * Remove a course
     */
    l_2<String> removeCourse(long id);

    /**
     * Update a course by id
     */
    l_2<ErrorViewModel> updateCourse(long id, EducationDetails2 details);
}
