package app.booking.model;

import com.daltavik.core.entities.payments.GetPaidTransaction;

/**
 * Transaction record for a payment.
 */
public class TransactionRecord {
    public String id;
    public String method;
    public String currency;
    /**
     * Holds a GetPaidTransaction.Status value and stays null until assigned.
     */
    public GetPaidTransaction.Status status;
    public String reference;
    public String receiptUrl;
    public boolean refunded;
}
