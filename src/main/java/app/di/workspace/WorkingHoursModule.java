/*
 * Module whose constructor accepts a ProfessionalWorkingHoursActivity and does nothing with it.
 */
package app.di.workspace;

import com.daltavik.Daltavik.ui.professional.schedule.ProfessionalWorkingHoursActivity;

public class WorkingHoursModule {

    public WorkingHoursModule(ProfessionalWorkingHoursActivity activity){

    }

}
