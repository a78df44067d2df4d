/*
 * View contract for the course detail screen: progress, error, network and content states, the
 * schedule list, the purchase message and the ticket count the user chose.
 */
package app.education.coursedetail;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CourseDetailView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void showError();

    void showCourse(CourseDetail courseDetail);

    void showScheduleList(CourseDetail courseDetail);

    int getTicketCount();

    void showAlreadyBought();
}
