/*
 * Builds a TransactionRecord from a GetPaidTransaction. The date is shown in the device's time
 * zone, the amounts go through the two formatters held as fields, the status becomes an enum, and
 * payment method details are added. A card takes precedence over a bank account when both are
 * present. With neither, method and lastNumbers keep their defaults.
 */
package app.mapper;

import com.daltavik.core.entities.payments.GetPaidTransaction;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.TransactionRecord;
import app.format.CapitalizeFormatter;
import app.format.PriceFormatter;
import app.mapper2.ListMapper;

import java.util.Locale;
import java.util.TimeZone;

public class TransactionMapper extends ListMapper {

    public CapitalizeFormatter originalAmountFormatter = new CapitalizeFormatter();
    public PriceFormatter amountFormatter = new PriceFormatter();

    @Override
    public Object map(Object object) {
        GetPaidTransaction transaction = (GetPaidTransaction) object;
        TransactionRecord transactionRecord = new TransactionRecord();

        // The date is formatted with the ID of the device's default time zone.
        transactionRecord.date = DateTimeUtils.formatDateTime(transaction.getDate(), TimeZone.getDefault().getID());
        transactionRecord.amount = amountFormatter.format(transaction.getAmount());
        transactionRecord.amountOrigin = originalAmountFormatter.format(transaction.getAmountOrigin());
        // valueOf needs the upper-cased text to equal a constant name exactly, so a lower-case
        // status maps to the constant with the same letters. An unknown value throws
        // IllegalArgumentException, and a null status throws NullPointerException at toUpperCase.
        transactionRecord.status = GetPaidTransaction.Status.valueOf(transaction.getStatus().toUpperCase(Locale.ROOT));
        transactionRecord.cash = transaction.getPaymentSource().isCash();

        if (transaction.getPaymentSource().getCard() != null) {
            transactionRecord.method = transaction.getPaymentSource().getCard().getBrand();
            transactionRecord.lastNumbers = transaction.getPaymentSource().getCard().getLastNumbers();
        } else if (transaction.getPaymentSource().getBankAccount() != null){
            transactionRecord.method = transaction.getPaymentSource().getBankAccount().getBankName();
            transactionRecord.lastNumbers = transaction.getPaymentSource().getBankAccount().getLastNumbers();
        }
        return transactionRecord;
    }
}
