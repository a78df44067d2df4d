/*
 * Describes how a transaction was paid: a bank account, a card, or a cash flag.
 */
package com.daltavik.core.entities.payments;

public class TransactionPaymentSource {
	public BankAccount bankAccount;
	public Card card;
	/**
	 * Nothing here enforces that only one of the three is set.
	 */
	public boolean isCash;

	public BankAccount getBankAccount ( )
	{
		return bankAccount;
	}

	public Card getCard ( )
	{
		return card;
	}

	public boolean isCash ( )
	{
		return isCash;
	}

	public void setBankAccount ( BankAccount bankAccount )
	{
		this.bankAccount = bankAccount;
	}

	public void setCard ( Card card )
	{
		this.card = card;
	}

	public void setCash ( boolean cash )
	{
		isCash = cash;
	}
}
