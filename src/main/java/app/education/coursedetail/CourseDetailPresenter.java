/*
 * Contract for the course detail screen's presenter: loading a course, buying tickets, opening the
 * schedule and supplying a base URL.
 */
package app.education.coursedetail;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CourseDetailPresenter extends DaltavikPresentationContract.DaltavikPresenter<CourseDetailView> {

    void loadCourse(long courseId);

    void buyTicket();

    void showSchedule();

    String getBaseUrl();
}
