/*
 * Takes the client activity but keeps no reference; factories merely null-check the instance.
 */
package app.di.activity;

import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;

public class ProfessionalClientActivityModule {
    public ProfessionalClientActivityModule(ProfessionalClientActivity activity){

    }
}
