/*
 * Sums up the state of three payment accounts, client, pro and subscription. Each account is a
 * pair of flags: whether it exists and whether it has cards. Each InOrder method combines one pair
 * with a logical AND, so an account is in order only when both of its flags are true. AccountType
 * holds string keys for the three kinds, and nothing in this class reads them.
 */
package com.daltavik.core.ui.viewModels.payments;

public class PaymentDataViewModel {

    /**
     * Free-form status string. No logic here reads it.
     */
    public String proAccountStatus;

    public boolean clientAccountExists;
    public boolean clientAccountHasCards;

    public boolean proAccountExists;
    public boolean proAccountHasCards;

    public boolean subscriptionAccountExists;
    public boolean subscriptionAccountHasCards;


    public String getProAccountStatus() {
        return proAccountStatus;
    }

    public boolean isClientAccountExists() {
        return clientAccountExists;
    }

    public boolean isClientAccountHasCards() {
        return clientAccountHasCards;
    }

    /**
     * Example: exists true with hasCards false gives false, and exists false with hasCards true
     * also gives false. Only true and true gives true. The pro and subscription versions work the
     * same way.
     */
    public boolean isClientAccountInOrder() {
        return clientAccountExists && clientAccountHasCards;
    }

    public boolean isProAccountExists() {
        return proAccountExists;
    }

    public boolean isProAccountHasCards() {
        return proAccountHasCards;
    }

    public boolean isProAccountInOrder() {
        return proAccountExists && proAccountHasCards;
    }

    public boolean isSubscriptionAccountExists() {
        return subscriptionAccountExists;
    }

    public boolean isSubscriptionAccountHasCards() {
        return subscriptionAccountHasCards;
    }

    public boolean isSubscriptionAccountInOrder() {
        return subscriptionAccountExists && subscriptionAccountHasCards;
    }

    public void setClientAccountExists(boolean clientAccountExists) {
        this.clientAccountExists = clientAccountExists;
    }

    public void setClientAccountHasCards(boolean clientAccountHasCards) {
        this.clientAccountHasCards = clientAccountHasCards;
    }

    public void setProAccountExists(boolean proAccountExists) {
        this.proAccountExists = proAccountExists;
    }

    public void setProAccountHasCards(boolean proAccountHasCards) {
        this.proAccountHasCards = proAccountHasCards;
    }

    public void setProAccountStatus(String proAccountStatus) {
        this.proAccountStatus = proAccountStatus;
    }

    public void setSubscriptionAccountExists(boolean subscriptionAccountExists) {
        this.subscriptionAccountExists = subscriptionAccountExists;
    }

    public void setSubscriptionAccountHasCards(boolean subscriptionAccountHasCards) {
        this.subscriptionAccountHasCards = subscriptionAccountHasCards;
    }

    /**
     * An annotation type used here only to group string constants. Its fields are implicitly
     * public static final, so callers reach them as PaymentDataViewModel.AccountType.PRO_ACCOUNT
     * and so on.
     */
    public @interface AccountType {
        String PRO_ACCOUNT = "pro-account";
        String CLIENT_ACCOUNT = "client-account";
        String SUBSCRIPTION = "subscription";
    }


}
