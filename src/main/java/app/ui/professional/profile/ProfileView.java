/*
 * Callbacks the profile presenter uses to drive ProfileFragment: hide or colour per-section status
 * badges, switch the completion banner between completed, partial and incomplete states, toggle
 * whole sections, and show one-off messages or errors.
 */
package app.ui.professional.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileView extends DaltavikPresentationContract.DaltavikView {
    void hideClientLabel();

    void hideWorkingHoursLabel();

    void hideGalleryLabel();

    void showPersonalInfoChanged();

    void setShareAppHidden(boolean hidden);

    void showProfileCompleted();

    /**
     * profileStatus is an int code that the fragment converts with ProfileStatus.valueOf; a
     * partially complete status shows orange, any other red.
     */
    void setBrandsStatus(int profileStatus);

    void hideArtistsButton();

    void showMessageSent();

    void hideServicesLabel();

    void showNoInternet();

    void showSomethingWrong();

    void showIncompleteProfile();

    void setWorkingHoursStatus(int profileStatus);

    void setServicesStatus(int profileStatus);

    void setArtistsStatus(int profileStatus);

    void hideArtistsLabel();

    void setEducationVisible(boolean showEducation);

    void showPartiallyCompleted();

    void setHeaderTitle(String profileTitle);

    void setGalleryStatus(int profileStatus);

    void setClientStatus(int profileStatus);

    void hideBrandsLabel();

    void hidePaymentSections();
}
