/*
 * Holds one payment's date, method, amounts and last numbers as text, with its GetPaidTransaction
 * status and a cash flag.
 */
package app.booking.model;

import com.daltavik.core.entities.payments.GetPaidTransaction;

/**
 * Transaction record for a payment.
 */
public class TransactionRecord {
    public String date;
    public String method;
    public String amountOrigin;
    public GetPaidTransaction.Status status;
    public String amount;
    public String lastNumbers;
    public boolean cash;
}
