/*
 * Holds four flags about a professional payment profile: whether one is missing, and whether a
 * business URL, documents or an id number are required. Each flag is set and read on its own, and
 * the class combines none of them.
 */
package com.daltavik.core.ui.viewModels.payments;

public class ProfessionalPaymentProfileViewModel {

    public boolean hasNoPaymentProfile;
    public boolean requireBusinessUrl;
    public boolean requireDocs;
    public boolean requireIdNumber;

    /**
     * This getter keeps the has prefix of its field, while the other three use is.
     */
    public boolean hasNoPaymentProfile() {
        return hasNoPaymentProfile;
    }

    public boolean isRequireBusinessUrl() {
        return requireBusinessUrl;
    }

    public boolean isRequireDocs() {
        return requireDocs;
    }

    public boolean isRequireIdNumber() {
        return requireIdNumber;
    }

    public void setHasNoPaymentProfile(boolean hasNoPaymentProfile) {
        this.hasNoPaymentProfile = hasNoPaymentProfile;
    }

    public void setRequireBusinessUrl(boolean requireBusinessUrl) {
        this.requireBusinessUrl = requireBusinessUrl;
    }

    public void setRequireDocs(boolean requireDocs) {
        this.requireDocs = requireDocs;
    }

    public void setRequireIdNumber(boolean requireIdNumber) {
        this.requireIdNumber = requireIdNumber;
    }
}
