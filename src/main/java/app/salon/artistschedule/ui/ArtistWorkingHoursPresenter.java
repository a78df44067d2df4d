/*
 * Presenter contract for ArtistWorkingHoursView, adding loadData to fetch and show the schedule
 * entries.
 */
package app.salon.artistschedule.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Inteface between view and presenter
 */

public interface ArtistWorkingHoursPresenter extends DaltavikPresentationContract.DaltavikPresenter<ArtistWorkingHoursView> {

    void loadData();

}
