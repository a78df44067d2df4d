/*
 * Calls the presenter makes on its screen: loading, error and offline states, showArtists with the
 * listener for later edits, and refreshData once an edit's request returns a result.
 */
package app.salon.schedule.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.CategoryGroup;
import app.workinghours.OnScheduleChangedListener;

import java.util.List;

/**
 * Interface between view and data presenter
 */
public interface WorkingHoursView extends DaltavikPresentationContract.DaltavikView {

    void showArtists(List<CategoryGroup> artists, OnScheduleChangedListener scheduleListener);

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void refreshData();

}
