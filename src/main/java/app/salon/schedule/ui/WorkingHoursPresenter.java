package app.salon.schedule.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Interface between view and presenter to communicate data
 */

public interface WorkingHoursPresenter extends DaltavikPresentationContract.DaltavikPresenter<WorkingHoursView> {

    /**
     * Loads the artists again and also serves as the no-internet dialog action.
     */
    public void retry();

}
