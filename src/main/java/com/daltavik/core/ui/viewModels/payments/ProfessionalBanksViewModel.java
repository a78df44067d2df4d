/*
 * Holds the bank entries of a professional account, the position of the default entry, and a flag
 * for having no payment profile at all.
 */
package com.daltavik.core.ui.viewModels.payments;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalBanksViewModel {
    /**
     * Meant as an index into bankViewModels. It defaults to 0 and is never checked against the
     * list size.
     */
    public int defaultCardPosition;
    public boolean isNoPaymentProfile;
    public List<BankViewModel> bankViewModels;

    public ProfessionalBanksViewModel() {

    }

    /**
     * Returns a new empty list when none is set, so callers can loop without a null check. Adding
     * items to that returned list does not store it in this object.
     */
    public List<BankViewModel> getBankViewModels() {
        return bankViewModels == null ? new ArrayList<>() : bankViewModels;
    }

    public int getDefaultCardPosition() {
        return defaultCardPosition;
    }

    public boolean isNoPaymentProfile() {
        return isNoPaymentProfile;
    }

    public void setBankViewModels(List<BankViewModel> bankViewModels) {
        this.bankViewModels = bankViewModels;
    }

    public void setDefaultCardPosition(int defaultCardPosition) {
        this.defaultCardPosition = defaultCardPosition;
    }

    public void setNoPaymentProfile(boolean noPaymentProfile) {
        isNoPaymentProfile = noPaymentProfile;
    }
}
