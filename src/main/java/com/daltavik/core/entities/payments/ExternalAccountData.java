package com.daltavik.core.entities.payments;

/**
 * A payout destination: either a bank account or a debit card.
 */
public class ExternalAccountData {
    public BankAccount bankAccount;
    public Card card;

    public ExternalAccountData(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public ExternalAccountData(Card card) {
        this.card = card;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public Card getCard() {
        return card;
    }
}
