/*
 * Holds the ClientSelectionActivity that the client-selection factories read through the public
 * activity field.
 */
package app.di.activity;

import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;

public class ClientSelectionActivityModule {
    public final ClientSelectionActivity activity;
    public ClientSelectionActivityModule(ClientSelectionActivity activity){
        this.activity = activity;
    }
}
