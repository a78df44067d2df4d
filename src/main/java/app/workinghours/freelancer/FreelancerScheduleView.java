/*
 * View contract for the freelancer schedule, whose showSchedules also takes the listener the list
 * uses to report edited rows, beside connection, loading and error feedback.
 */
package app.workinghours.freelancer;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.SalonListing;
import app.workinghours.OnScheduleChangedListener;

import java.util.List;

public interface FreelancerScheduleView extends DaltavikPresentationContract.DaltavikView {

  void showNoInternet();

  void showLoading();

  void hideLoading();

  void showError();

  void showSchedules(List<SalonListing> schedules, OnScheduleChangedListener listener);
}
