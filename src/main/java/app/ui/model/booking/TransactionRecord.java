package app.ui.model.booking;

import com.daltavik.core.entities.payments.TransactionStatus;

/**
 * date and price are held as strings and are not parsed here.
 */
public class TransactionRecord {
    public String date;
    public String cardBrand;
    public String salonName;
    public String price;
    public TransactionStatus status;
    public String cardLast4;
}
