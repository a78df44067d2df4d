/*
 * View contract for the artist schedule: the loaded rows plus connection, loading and error
 * feedback driven by the presenter.
 */
package app.workinghours.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.SalonListing;

import java.util.List;

public interface ArtistScheduleView extends DaltavikPresentationContract.DaltavikView {

  void showSchedules(List<SalonListing> schedules);

  void showNoInternet();

  void showLoading();

  void hideLoading();

  void showError();

}
