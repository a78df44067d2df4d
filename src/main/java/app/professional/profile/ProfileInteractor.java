package app.professional.profile;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.AddressGroups;

import f.a.l_2;

/**
 * Loads and saves the professional's title, subtitle and addresses.
 */
public interface ProfileInteractor {

    l_2<AddressGroups> loadProfile();

    l_2<ErrorViewModel> updateProfile(AddressGroups data);
}
