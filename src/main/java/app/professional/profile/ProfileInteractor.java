/*
 * Contract for loading a professional's profile as AddressGroups and saving it, with errors
 * reported as an ErrorViewModel.
 */
package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.AddressGroups;

import io.reactivex.Observable;

public interface ProfileInteractor {

    Observable<AddressGroups> loadProfile();

    Observable<ErrorViewModel> updateProfile(AddressGroups data);
}
