/*
 * Holds the state of one payment account: its type and verification status as strings, and three
 * flags. The flags tell whether the account exists, whether payout accounts were added and whether
 * payment sources were added. The fields are public and read through getters.
 */
package com.daltavik.core.entities.payments;

/**
 * State of one of the user's payment accounts (client, professional, subscription).
 */
public class PaymentData {
    public String accountType;
    public String verificationStatus;
    public boolean accountExists;
    public boolean externalAccountsAdded;
    public boolean paymentSourcesAdded;

    public String getAccountType() {
        return accountType;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public boolean isAccountExists() {
        return accountExists;
    }

    public boolean isExternalAccountsAdded() {
        return externalAccountsAdded;
    }

    public boolean isPaymentSourcesAdded() {
        return paymentSourcesAdded;
    }
}
