/*
 * Stateless module; the constructor takes the activity but keeps no reference.
 */
package app.di.providers;

import com.daltavik.Daltavik.ui.professional.profile.getpaid.ProfessionalGetPaidActivity;

public class GetPaidModule {
    public GetPaidModule(ProfessionalGetPaidActivity activity) {
    }
}
