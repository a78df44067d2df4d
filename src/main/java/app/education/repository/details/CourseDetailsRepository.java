package app.education.repository.details;

import app.education.coursedetail.CourseDetail;

import f.a.l_2;

/**
 * Loads the details of one course by id as a CourseDetail.
 */
public interface CourseDetailsRepository {

    l_2<CourseDetail> getCourseDetails(long courseId);
}
