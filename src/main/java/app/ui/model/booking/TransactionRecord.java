package app.ui.model.booking;

import com.daltavik.core.entities.payments.TransactionStatus;

/**
 * date and amount are held as strings and are not parsed here.
 */
public class TransactionRecord {
    public String id;
    public String date;
    public String amount;
    public String title;
    public TransactionStatus status;
    public String receiptUrl;
}
