package education.data;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationDetails;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.education.classitem.presenter.ClassFormData;
import app.education.model.FilterSelection;
import app.education.courselist.FilterState;
import app.education.ticket.payment.OrderResult;

import io.reactivex.Observable;

import java.util.List;

public interface EducationRepository {

    /**
     * All course filters
     * @return filter items for `type` and `activities`
     */
    Observable<FilterSelection> getEducationEnums();

    /**
     * Courses available for learning
     */
    Observable<List<EducationCourse>> getLearnCourses();

    /**
     * Courses of the teaching side, read through the secured API.
     */
    Observable<List<EducationCourse>> getTeachCourses();

    /**
     * Retrieves a class info by its id
     */
    Observable<EducationCourse> getTeachCourse(long courseId);

    /**
     * Places a ticket order with a card id and token; non-200 responses come back inside
     * OrderResult's error part.
     */
    Observable<OrderResult> submitLearnTicketOrder(String userPhone, String cardId, String stripeToken);

    /**
     * Fetches the order for a ticket count of a course; non-200 responses likewise end up in
     * OrderResult's error part.
     */
    Observable<OrderResult> getLearnTicketOrder(long courseId, long ticketsCount);

    /**
     * Get courses for authorized users
     */
    Observable<List<EducationCourse>> getSecuredCourses(FilterState filter);

    /**
     * Get course details by id
     */
    Observable<EducationDetails> getCourseDetails(long id);

    /**
     * Get courses for public users
     */
    Observable<List<EducationCourse>> getCourses(FilterState filter);

    /**
     * Create a course
     */
    Observable<ErrorViewModel> createCourse(ClassFormData details);

    /**
     * Remove a course
     */
    Observable<String> removeCourse(long id);

    /**
     * Update a course by id
     */
    Observable<ErrorViewModel> updateCourse(long id, ClassFormData details);
}
