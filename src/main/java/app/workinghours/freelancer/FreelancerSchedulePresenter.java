/*
 * Presenter contract for loading the freelancer's schedule rows into FreelancerScheduleView.
 */
package app.workinghours.freelancer;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface FreelancerSchedulePresenter
    extends DaltavikPresentationContract.DaltavikPresenter<FreelancerScheduleView> {

  void loadSchedules();

}
