/*
 * Presenter contract for loading the artist schedule rows into ArtistScheduleView.
 */
package app.workinghours.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ArtistSchedulePresenter
    extends DaltavikPresentationContract.DaltavikPresenter<ArtistScheduleView> {

  void loadSchedules();

}
