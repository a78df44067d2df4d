/*
 * Screen contract for profile editing: the presenter reads form values through the getters and
 * pushes validation, genders, the loaded profile and progress back, along with storage permission
 * outcomes. selectGender takes a position in the list passed to showGenders, while
 * getSelectedGenderId returns a gender id.
 */
package app.profile.edit;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.profile.ProfileGender;

import app.ui.model.booking.PaymentCardInfo;

import java.util.List;

public interface ProfileEditView extends DaltavikPresentationContract.DaltavikView {

    void onSaveComplete();

    void setFirstNameValidation(boolean isValid, String errorMessage);

    void setLastNameValidation(boolean isValid, String errorMessage);

    void setPhoneValidation(boolean isValid, String errorMessage);

    void showGenders(List<ProfileGender> genders);

    void showProfile(PaymentCardInfo profile);

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();

    String getFirstName();

    String getLastName();

    String getEmail();

    /**
     * Its value is sent as the profile's image path on save.
     */
    String getDescription();

    String getPhone();

    /**
     * The save removes the profile's image only when this returns true and the loaded profile had
     * one.
     */
    boolean hasOptIn();

    void onStoragePermissionGranted();

    void onStoragePermissionDenied();

    void openPermissionSettings();

    int getSelectedGenderId();

    void selectGender(int selectedIndex);
}
