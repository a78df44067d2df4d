/*
 * Stateless; the bank accounts fragment passed in is not stored.
 */
package app.di.providers;

import app.payments.getpaid.banks.BankAccountsFragment;

public class ProfileModule {
    public ProfileModule(BankAccountsFragment fragment) {
    }
}
