/*
 * Callbacks the presenter uses to update the client profile screen: success and error messages,
 * discount, billing and share-app visibility, completion banners and labels, the profile header
 * and the fingerprint switch.
 */
package app.client.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ClientProfileView extends DaltavikPresentationContract.DaltavikView {

    void showPasswordChanged();

    void setBillingVisible(boolean visible);

    void showPersonalInfoChanged();

    void showDiscount(float total);

    void hideClientLabel();

    /**
     * true hides the share-app entry and false shows it.
     */
    void setShareAppHidden(boolean hidden);

    void showProfileCompleted();

    void hideUploadPhotoLabel();

    /**
     * status is a raw int that the implementation turns into a ProfileStatus to pick the label
     * color.
     */
    void setUploadPhotoLabelStatus(int status);

    void showLinkSentToEmail();

    void showFeedbackSent();

    void setClientLabelStatus(int status);

    void showNoInternet();

    void showError();

    void showIncompleteProfile();

    void hideDiscount();

    void showPartiallyCompleted();

    void setProfileHeader(String fullname, boolean isProfessional);

    void setFingerprintState(boolean isAvailable, boolean isEnabled);
}
