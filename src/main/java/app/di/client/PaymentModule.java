/*
 * Stateless module taken by the transactions factories, which only check that it is non-null.
 */
package app.di.client;

import app.client.billing.transactions.TransactionsFragment;

public class PaymentModule {

    public PaymentModule(TransactionsFragment fragment) {

    }
}
