/*
 * Stateless object that AddServiceViewModelFactory requires to be non-null before building.
 */
package app.di.services.provision;

import com.daltavik.Daltavik.ui.professional.profile.services.addService.RequestAddServiceActivity;

public class RequestAddServiceActivityModule {

    public RequestAddServiceActivityModule(RequestAddServiceActivity activity) {
        super();
    }
}
