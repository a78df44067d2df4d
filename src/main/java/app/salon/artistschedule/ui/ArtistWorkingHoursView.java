/*
 * Calls the presenter makes on its screen: loading, error and offline states, and showSchedules,
 * which delivers the entries with the listener for later edits.
 */
package app.salon.artistschedule.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.SalonListing;
import app.workinghours.OnScheduleChangedListener;

import java.util.List;

/**
 * Interface for communicating data between view and presenter
 */
public interface ArtistWorkingHoursView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void showSchedules(List<SalonListing> artists, OnScheduleChangedListener scheduleListener);

}
