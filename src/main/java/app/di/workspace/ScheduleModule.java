/*
 * Module whose constructor receives an ArtistWorkingHoursFragment without keeping it.
 */
package app.di.workspace;

import app.salon.artistschedule.ui.ArtistWorkingHoursFragment;

public class ScheduleModule {

    public ScheduleModule(ArtistWorkingHoursFragment fragment){

    }
}
