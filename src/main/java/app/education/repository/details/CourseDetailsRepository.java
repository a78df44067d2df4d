/*
 * Loads one course's details by id as an Observable of CourseDetail.
 */
package app.education.repository.details;

import app.education.coursedetail.CourseDetail;

import io.reactivex.Observable;

public interface CourseDetailsRepository {

    Observable<CourseDetail> getCourseDetails(long courseId);
}
