/*
 * Carries the ClientsFragment; the permissions and router factories read its getActivity() result.
 */
package app.di.activity;

import app.professional.clients.ClientsFragment;

public class ProfessionalClientActivityWrapper {
    public final ClientsFragment view;

    public ProfessionalClientActivityWrapper(ClientsFragment view){
        this.view = view;
    }
}
