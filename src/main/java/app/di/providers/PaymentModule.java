/*
 * Stateless; the transactions fragment given to the constructor is not stored.
 */
package app.di.providers;

import app.payments.transactions.TransactionsFragment;

public class PaymentModule {
    public PaymentModule(TransactionsFragment fragment) {
    }
}
