/*
 * Module whose constructor accepts a WorkingHoursFragment and discards it unused.
 */
package app.di.workspace;

import app.salon.schedule.ui.WorkingHoursFragment;

public class ReportStoreModule {

    public ReportStoreModule(WorkingHoursFragment fragment){

    }
}
